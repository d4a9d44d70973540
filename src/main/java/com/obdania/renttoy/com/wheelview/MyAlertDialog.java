/*
 * Fluent wrapper around a title-less Dialog with a title, a replaceable content view and two
 * buttons. builder() must be called first, since it inflates the layout and creates the dialog
 * that every setter and show() use. Each button set through setNegativeButton or setPositiveButton
 * becomes visible, runs its listener and then dismisses the dialog.
 */
package com.obdania.renttoy.com.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obdania.renttoy.com.R;

/**
 * 带标题、自定义内容和取消、确定按钮的对话框，按钮点击后对话框关闭
 */
public class MyAlertDialog {

    private Context mContext;
    private Dialog mDialog;
    private TextView mTitleText;
    private FrameLayout mContentFrame;
    private Button mNegativeBtn;
    private Button mPositiveBtn;

    public MyAlertDialog(Context context) {
        mContext = context;
    }

    /**
     * Calling it again inflates a fresh layout and dialog, dropping earlier settings.
     */
    public MyAlertDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_my_alert_dialog, null);
        mTitleText = (TextView) view.findViewById(R.id.alert_title_text);
        mContentFrame = (FrameLayout) view.findViewById(R.id.alert_content_frame);
        mNegativeBtn = (Button) view.findViewById(R.id.alert_negative_btn);
        mPositiveBtn = (Button) view.findViewById(R.id.alert_positive_btn);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        mTitleText.setText(title);
        return this;
    }

    /**
     * Replaces any earlier content view; the new one fills the width and wraps its height.
     */
    public MyAlertDialog setView(View view) {
        mContentFrame.removeAllViews();
        mContentFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        initButton(mNegativeBtn, text, listener);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        initButton(mPositiveBtn, text, listener);
        return this;
    }

    /**
     * Buttons are made visible only here, so a button that is never configured keeps whatever
     * visibility the layout gives it.
     */
    private void initButton(Button button, String text, final View.OnClickListener listener) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener still closes the dialog; a given listener runs before dismiss.
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
    }

    public void show() {
        mDialog.show();
    }
}
