/*
 * Builds a centered confirmation dialog from one of two layouts and forwards its button clicks to
 * a single caller-supplied listener. Each constructor stores the texts and mode flags and inflates
 * its layout at once. onCreate then sets that view as content, picks one of three setup methods by
 * checking isPayDialog before isOneBtn, and finally sizes the window. The dialog never dismisses
 * itself, so the listener decides what each click does, usually by comparing v.getId() with the ok
 * and cancel button ids.
 */
package com.obdania.renttoy.com.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.my.ModifyPayPwdActivity;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;

public class CommonDialog extends Dialog implements View.OnClickListener 
{
	/**
	 * Receives clicks from the ok and cancel buttons; when it is null, the buttons do nothing.
	 */
	private MyDialogListener listener;

	private Button okBtn;

	private Button cancleBtn;

	private String mTitleStr;

	private String mCanceLStr;

	private String mConfirmStr;

	private View customView;

	private String detailStr;

	private TextView detailText;

	private TextView titleText;
	private boolean isNoTitle;
	
	private Context mContext;
	private TextView forgetPwdText;
	private boolean isPayDialog;
	private boolean isOneBtn;

	public CommonDialog(Context context, int theme, String title,
			String detail, MyDialogListener listener) 
	{
		super(context, theme);
		this.listener = listener;
		mTitleStr = title;
		detailStr = detail;
		mContext = context;
		customView = getLayoutInflater().inflate(
				R.layout.activity_common_dialog, null);
	}
	
	public CommonDialog(Context context, int theme, String title,
			String detail, String confirmStr, String cancleStr, MyDialogListener listener) 
	{
		super(context, theme);
		this.listener = listener;
		mTitleStr = title;
		mConfirmStr = confirmStr;
		mCanceLStr = cancleStr;
		detailStr = detail;
		mContext = context;
		customView = getLayoutInflater().inflate(
				R.layout.activity_common_dialog, null);
	}
	
	/**
	 * Title-less variant: mTitleStr stays null, and isNoTitle set to true hides the title view in
	 * initCommontView.
	 */
	public CommonDialog(Context context, int theme, String detail, 
			String confirmStr, String cancleStr,boolean isNoTitle, MyDialogListener listener) 
	{
		super(context, theme);
		this.listener = listener;
		detailStr = detail;
		mConfirmStr = confirmStr;
		mCanceLStr = cancleStr;
		this.isNoTitle=isNoTitle;
		mContext = context;
		customView = getLayoutInflater().inflate(
				R.layout.activity_common_dialog, null);
	}
	
	/**
	 * Only constructor that inflates the pay layout, and it is paired with isPayDialog so that
	 * onCreate runs initPayView.
	 */
	public CommonDialog(Context context, int theme, String detail,
			MyDialogListener listener,boolean isPayDialog) 
	{
		super(context, theme);
		this.listener = listener;
		detailStr = detail;
		mContext = context;
		this.isPayDialog=isPayDialog;
		customView = getLayoutInflater().inflate(
				R.layout.activity_pay_dialog, null);
	}
	
	public CommonDialog(Context context, int themeResId, String title,
			String detail, MyDialogListener listener2, boolean isOneBtn) 
	{
		super(context, themeResId);
		this.listener = listener2;
		mTitleStr = title;
		detailStr = detail;
		mContext = context;
		this.isOneBtn=isOneBtn;
		customView = getLayoutInflater().inflate(
				R.layout.activity_common_dialog, null);
	}

	/**
	 * Returns the view inflated in the constructor, so callers can reach its children before
	 * show() triggers onCreate.
	 */
	public View getCustomView() 
	{
		return customView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(customView);
		// Pay mode wins if both flags are set; the common setup is the fallback for the first
		// three constructors, which set neither flag.
		if (isPayDialog) 
		{
			initPayView();
		}else if (isOneBtn) 
		{
			initOneBtnView();
		}else 
		{
			initCommontView();
		}
		initDialogView();
	}

	private void initPayView() 
	{
		detailText = (TextView) findViewById(R.id.detailText);
		forgetPwdText = (TextView) findViewById(R.id.pay_forget_pwd_text);
		detailText.setText(detailStr);
		okBtn = (Button) findViewById(R.id.okBtn);
		cancleBtn = (Button) findViewById(R.id.cancleBtn);
		okBtn.setOnClickListener(this);
		cancleBtn.setOnClickListener(this);
		// The forget-password link opens ModifyPayPwdActivity without closing the dialog.
		forgetPwdText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				UtilOperation.toNewActivity(mContext, ModifyPayPwdActivity.class);
			}
		});
	}
	
	private void initOneBtnView() 
	{
		detailText = (TextView) findViewById(R.id.detailText);
		detailText.setText(detailStr);
		okBtn = (Button) findViewById(R.id.okBtn);
		cancleBtn = (Button) findViewById(R.id.cancleBtn);
		okBtn.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.titleText);
		// Hides cancel so ok is the only button; its text stays as the layout defines it, because
		// mConfirmStr is not applied in this mode.
		cancleBtn.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(mTitleStr);	
	}
	
	private void initDialogView() 
	{
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		// Requires the Context passed to the constructor to be an Activity; any other Context
		// fails this cast when the dialog is first shown.
		Activity activity = (Activity) mContext;
		Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		// Example: a display 1080 pixels wide gives a dialog 1000 pixels wide.
		p.width = (int) (d.getWidth() - 80); // 宽度设置为屏幕宽度减80
		dialogWindow.setAttributes(p);
	}

	private void initCommontView() 
	{
		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText(mTitleStr);
		detailText = (TextView) findViewById(R.id.detailText);
		detailText.setText(detailStr);
		okBtn = (Button) findViewById(R.id.okBtn);
		cancleBtn = (Button) findViewById(R.id.cancleBtn);
		okBtn.setOnClickListener(this);
		cancleBtn.setOnClickListener(this);
		// Custom labels are applied only as a pair; if either string is empty, both buttons keep
		// their layout text.
		if (!StringHelper.isEmpty(mConfirmStr) && !StringHelper.isEmpty(mCanceLStr)) 
		{
			okBtn.setText(mConfirmStr);
			cancleBtn.setText(mCanceLStr);
		}
		if (isNoTitle) 
		{
			titleText.setVisibility(View.GONE);
		}else{
			titleText.setVisibility(View.VISIBLE);
		}
		cancleBtn.setBackgroundResource(R.drawable.dialog_btn_left);
		okBtn.setBackgroundResource(R.drawable.dialog_btn_right);
	}

	@Override
	public void onClick(View v) 
	{
		// Every button click, ok or cancel, reaches this same callback along with the clicked
		// view.
		if (listener != null)
			listener.onClick(v);
	}

	public static interface MyDialogListener 
	{
		abstract void onClick(View v);
	}

	

}
