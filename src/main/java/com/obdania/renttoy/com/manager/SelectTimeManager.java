/*
 * Shows a dialog with a date wheel that opens on today's date and reports the chosen value as
 * text. selectTime stores the context and listener, builds a date string for now, builds the wheel
 * view from it and then shows the dialog. Confirm passes WheelMain.getTime() to onSelect, and
 * cancel calls onCancel. The context must be an Activity, because ScreenInfo receives it cast.
 */
package com.obdania.renttoy.com.manager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.wheelview.JudgeDate;
import com.obdania.renttoy.com.wheelview.MyAlertDialog;
import com.obdania.renttoy.com.wheelview.ScreenInfo;
import com.obdania.renttoy.com.wheelview.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择时间管理类
 */
public class SelectTimeManager {
	
	private Context mContext;
	private String mNowTimeString;
	private OnSelectTimeListener mOnSelectTimeListener;
	/**
	 * Parses mNowTimeString back into a Date; SimpleDateFormat is lenient by default, so unpadded
	 * values such as month 3 and day 5 still parse.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private View timepickerview;
	private WheelMain wheelMain;
	
	/**
	 * 更新时间回调
	 */
	public interface OnSelectTimeListener {
		public void onSelect(String result);
		public void onCancel();
	}
	
	public void selectTime(Context context, OnSelectTimeListener listener){
		this.mContext = context;
		this.mOnSelectTimeListener = listener;
		
		getNowTime();
		initPickTimeView();
		showTimeDialog();
	}

	private void showTimeDialog() {

		MyAlertDialog dialog = new MyAlertDialog(mContext).builder()
				.setTitle(mContext.getString(R.string.select_time)).setView(timepickerview)
				.setNegativeButton(mContext.getString(R.string.cancle_text), new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						mOnSelectTimeListener.onCancel();
					}
				});
		dialog.setPositiveButton(mContext.getString(R.string.confirm_text), new OnClickListener() {

			@Override
			public void onClick(View v) {
				mOnSelectTimeListener.onSelect(wheelMain.getTime());
			}
		});
		dialog.show();

	}

	private void initPickTimeView() {
		timepickerview = LayoutInflater.from(mContext).inflate(
				R.layout.timepicker, null);
		ScreenInfo screenInfo = new ScreenInfo((Activity) mContext);
		wheelMain = new WheelMain(timepickerview);
		wheelMain.screenheight = screenInfo.getHeight();

		// The calendar starts at the current time, so if the string fails JudgeDate.isDate or
		// fails to parse, the wheel still opens on today.
		Calendar currentDate = Calendar.getInstance();

		Date nowDate = null;
		if (JudgeDate.isDate(mNowTimeString, "yyyy-MM-dd")) {
			try {
				nowDate = dateFormat.parse(mNowTimeString);
				currentDate.setTime(nowDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		int year = currentDate.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so the wheel gets 0 for January, unlike the one-based
		// month that getNowTime writes.
		int month = currentDate.get(Calendar.MONTH);
		int day = currentDate.get(Calendar.DAY_OF_MONTH);
		wheelMain.initDateTimePicker(year, month, day);
	}

	private void getNowTime() {
		Calendar ca = Calendar.getInstance();
		int year = ca.get(Calendar.YEAR);
		// One is added to make the month one-based; the string has no zero padding, so month 3 and
		// day 5 give year-3-5.
		int month = ca.get(Calendar.MONTH) + 1;
		int day = ca.get(Calendar.DATE);
		mNowTimeString = year + "-" + month + "-" + day;

	}
}
