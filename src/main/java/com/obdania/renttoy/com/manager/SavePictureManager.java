/*
 * Shows a bottom popup with save-picture and cancel buttons and reports the user's choice through
 * OnSelectPicListener. showPopWindow inflates the layout, builds a focusable PopupWindow that
 * closes on outside touches, and slides the panel in. onClick dismisses the popup, then calls
 * onSelectSavePic for the save button and onCancel for the cancel button or the backdrop.
 * selectPicPopWindow must set the listener before any tap, because onClick calls it without a null
 * check.
 */
package com.obdania.renttoy.com.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obdania.renttoy.com.R;

/**
 * 长按二维码保存 管理
 * 
 */
public class SavePictureManager implements View.OnClickListener{

	private View popWindowView;
	private OnSelectPicListener onSelectListener;
    private RelativeLayout parent;
    private Button mSavePicBtn, mCancelBtn;
    private PopupWindow pop = null;
    private Context mContext;
    private LinearLayout ll_popup;
    
    //显示底部弹出框
    public void showPopWindow(Context mContext,View view){
    	this.mContext=mContext;
    	initView();
    	showPopView(view);
    }
    
    //选择保存按钮
    public void selectPicPopWindow(OnSelectPicListener onSelectListener){
        this.onSelectListener=onSelectListener;
    }
    
    /**
     * 初始化
     */
    private void initView(){
    	// The context must be an Activity because its layout inflater is used; each call inflates
    	// a new view and builds a new popup.
    	popWindowView=((Activity)mContext).getLayoutInflater().inflate(R.layout.save_picture_popupwindows, null);
    	ll_popup=(LinearLayout) popWindowView.findViewById(R.id.ll_popup);
    	parent=(RelativeLayout) popWindowView.findViewById(R.id.parent);
    	mSavePicBtn=(Button) popWindowView.findViewById(R.id.item_popupwindows_savepic);
    	mCancelBtn=(Button) popWindowView.findViewById(R.id.item_popupwindows_cancel);
    	pop = new PopupWindow(mContext);
        pop.setContentView(popWindowView);
        pop.setWidth(LayoutParams.MATCH_PARENT);
        pop.setHeight(LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable so that taps outside the
        // popup dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        parent.setOnClickListener(this);
        mSavePicBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }
    
    /**
     * 底部弹出popView
     * @param parent
     */
    private void showPopView(View parent) {
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.activity_translate_in));
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
    
    @Override
    public void onClick(View v) {
        // The popup is dismissed and its slide animation cleared before the listener is notified,
        // whichever view was tapped.
        if(pop!=null){
        	pop.dismiss();
        }
        if(ll_popup!=null){
        	ll_popup.clearAnimation();
        }
        switch (v.getId()) {
	        case R.id.item_popupwindows_savepic:
	        	onSelectListener.onSelectSavePic();
	        	break;
	        // A tap on the backdrop is reported the same way as the cancel button.
	        case R.id.parent:
	        case R.id.item_popupwindows_cancel:
	        	onSelectListener.onCancel();
	        	break;
        }
    }
    
    public interface OnSelectPicListener{
        void onSelectSavePic();
        void onCancel();
    }
}
