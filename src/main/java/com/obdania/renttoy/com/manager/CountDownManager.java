/*
 * Drives the verification-code button. startCountDown disables the TextView, requests a code for
 * the phone number and starts a one-second Timer. Each tick posts the current count to the
 * main-thread Handler, which shows the seconds left and re-enables the button at zero. The count
 * and Timer are shared by the timer thread and the Handler, and both end paths reset the count to
 * 60.
 */
package com.obdania.renttoy.com.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.task.ApiWrapperManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 获取验证码计时管理
 * 
 */
public class CountDownManager {
	
	private Timer timer;
    private int count= 60;
    private Context mContext;
    private String telephone;
    private TextView mGetCodeView;
    
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
    	public void handleMessage(Message msg) {
    		if(mContext instanceof Activity&&((Activity)mContext).isFinishing()){
    			count=60;
    			timer.cancel();
    			return;
    		}
    		if(msg.what==0){
    			count=60;
    			timer.cancel();
    			mGetCodeView.setEnabled(true);
    			mGetCodeView.setText(mContext.getString(R.string.send_code));
    		}else if(msg.what>0&&msg.what<60){
    			int svcCount=msg.what;
    			mGetCodeView.setEnabled(false);
    			if(svcCount>0&&svcCount<10){
    				mGetCodeView.setText(String.format(mContext.getString(R.string.left_second_text),"0"+svcCount));
    			}else{
    				mGetCodeView.setText(String.format(mContext.getString(R.string.left_second_text),String.valueOf(svcCount)));
    			}
    		}
    	};
    };
    
	public void startCountDown(Context mContext,TextView mGetCodeView,String telephone){
		this.mContext=mContext;
		this.mGetCodeView=mGetCodeView;
		this.telephone=telephone;
		initView();
		initTimer();
	}
	
	private void initView(){
		mGetCodeView.setEnabled(false);
		new ApiWrapperManager(mContext).getVerifyCode(telephone);
    }
    
    private void initTimer() {
    	timer = new Timer();
    	timer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(count--);
			}
		}, 0, 1000); 
    } 
}
