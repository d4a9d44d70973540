/*
 * Requests the child regions of a parent id through ApiWrapperManager and shows a loading dialog
 * while the request runs. getAddressData stores the context and listener and creates fresh name
 * and code lists. It then passes the returned list, cast to SelectAddressBean, to getAddresslist.
 */
package com.obdania.renttoy.com.manager;

import android.content.Context;

import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.bean.SelectAddressBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;

/**
 * 
 * 获取地区信息对象
 * 
 */
public class GetAddressDataManager {

	private Context mContext;
	private OnGetAddressListener mListener;
	private ArrayList<String> mAddressNameList;
	private ArrayList<String> mAddressCodeList;
	private ArrayList<SelectAddressBean> mAddressBeanList;
	
	public void getAddressData(Context mContext,String parentId,OnGetAddressListener mListener){
		this.mContext=mContext;
		this.mListener=mListener;
		// New lists are created on each call, so results from an earlier request are not carried
		// over.
		mAddressNameList=new ArrayList<String>();
		mAddressCodeList=new ArrayList<String>();
		ApiWrapperManager mapiWrapperManager=new ApiWrapperManager(mContext);
		MyDialog.onCreateLoadingDialog(mContext);
		mapiWrapperManager.getCityList(parentId, new ApiWrapperManager.OnSuccessGetListener() {
			
			@Override
			public void onSuccess(ArrayList<? extends CommonBean> list) {
	             getAddresslist((ArrayList<SelectAddressBean>)list);
			}
		});
	}
	
	private void getAddresslist(ArrayList<SelectAddressBean> addressList) {
	}
	
	/**
	 * Takes parallel lists of region names and codes together with the matching beans.
	 */
	public interface OnGetAddressListener{
		void onSuccess(ArrayList<String> mNameList,ArrayList<String> mCodeList,ArrayList<SelectAddressBean> mBeanList);			
	}
}
