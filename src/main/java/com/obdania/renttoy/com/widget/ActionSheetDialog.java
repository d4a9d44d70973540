/*
 * Builds a bottom-anchored, full-width dialog listing an optional title, the added items and a
 * cancel row. builder() must run before setCancelable, setCanceledOnTouchOutside and show, since
 * it creates the dialog they use; setTitle and addSheetItem only store values until show builds
 * the views. Tapping an item calls its listener with its 1-based position and closes the dialog;
 * cancel only closes it.
 */
package com.obdania.renttoy.com.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renttoy.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选择列表：标题、若干选项、取消。
 * 用法：new ActionSheetDialog(context).builder().setTitle(..).addSheetItem(..).show()
 */
public class ActionSheetDialog {

    private Context mContext;
    private Dialog mDialog;
    private String mTitle;
    private List<SheetItem> mSheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    /**
     * The title and items are kept across calls, so calling builder() again only replaces the
     * dialog.
     */
    public ActionSheetDialog builder() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 添加一个选项；点击时回调的 which 从1开始（第一个选项为1）
     */
    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        mSheetItems.add(new SheetItem(name, color, listener));
        return this;
    }

    /**
     * Each call builds new views from the stored title and items.
     */
    public void show() {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // A null or empty title shows no title row.
        if (mTitle != null && mTitle.length() > 0) {
            TextView titleText = createItemText(mTitle, "#888888");
            titleText.setTextSize(13);
            content.addView(titleText);
        }
        for (int i = 0; i < mSheetItems.size(); i++) {
            final SheetItem item = mSheetItems.get(i);
            // The position is copied into a final local for the click handler, so the third item
            // reports 3.
            final int which = i + 1;
            TextView itemText = createItemText(item.name, item.color.getName());
            itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                    mDialog.dismiss();
                }
            });
            content.addView(itemText);
        }
        // The cancel row is set apart from the items by a 6 dp gap.
        TextView cancelText = createItemText(mContext.getString(R.string.dialog_cancel), "#000000");
        ((LinearLayout.LayoutParams) cancelText.getLayoutParams()).topMargin = dip(6);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        content.addView(cancelText);

        mDialog.setContentView(content);
        Window window = mDialog.getWindow();
        // Window changes come after setContentView, and a MATCH_PARENT width makes the sheet span
        // the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mDialog.show();
    }

    private TextView createItemText(String text, String color) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor(color));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        // Each row is 48 dp tall; the 1-pixel bottom margin lets the grey background show as a
        // divider.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(48));
        lp.bottomMargin = 1;
        textView.setLayoutParams(lp);
        return textView;
    }

    private int dip(int value) {
        // Converts dp to pixels rounded to nearest: 6 dp at density 2.75 is 16.5, and adding 0.5
        // truncates to 17.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Holds one item's text, colour and listener until show builds its row.
     */
    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * 选项文字颜色
     */
    public enum SheetItemColor {
        /**
         * Colour strings are parsed with Color.parseColor in createItemText.
         */
        Blue("#037BFF");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
