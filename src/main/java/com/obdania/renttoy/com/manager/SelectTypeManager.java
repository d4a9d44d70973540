/*
 * Shows an action sheet with one item for each string in the given array under a title, and
 * reports which item was tapped by its index in that array. selectType stores its arguments and
 * then shows the sheet; a null array shows nothing.
 */
package com.obdania.renttoy.com.manager;

import android.content.Context;

import com.obdania.renttoy.com.widget.ActionSheetDialog;
import com.obdania.renttoy.com.widget.ActionSheetDialog.OnSheetItemClickListener;
import com.obdania.renttoy.com.widget.ActionSheetDialog.SheetItemColor;

/**
 * 选择商品类型管理类
 */
public class SelectTypeManager {
	private String[] typeArray;// 类型
	private Context mContext;
	private String mTitle;

	/**
	 * 服务类型回调
	 */
	public interface OnSelectShopTypeListener {
		public void onSelectPosition(int position);
	}

	private OnSelectShopTypeListener mOnSelectTypeListener;
	
	public void selectType(Context context, OnSelectShopTypeListener listener,String[] array, String title){
		this.mContext = context;
		this.mOnSelectTypeListener = listener;
		this.typeArray = array;
		this.mTitle = title;
		
		showTypeSelectDialog();
	}

	/**
	 * 选择服务类型Dialog
	 */
	private void showTypeSelectDialog() {
		
		if(typeArray != null){
			ActionSheetDialog dialog = new ActionSheetDialog(mContext).builder().setTitle(mTitle).setCancelable(true)
					.setCanceledOnTouchOutside(true);
			for (int i = 0; i < typeArray.length; i++) {

				dialog.addSheetItem(typeArray[i], SheetItemColor.Blue, new OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						// The sheet's which value is one ahead of the array index: which 1 is
						// reported as position 0, and which 0 or less gives no callback.
						if(which > 0){
							mOnSelectTypeListener.onSelectPosition(which-1);
						}
					}
				});
			}
			dialog.show();
		}

	}

}
