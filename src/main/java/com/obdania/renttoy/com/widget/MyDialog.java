/*
 * Static helpers that show common dialogs: a loading dialog, message dialogs with confirm and
 * cancel buttons, and a payment-password prompt. Only one loading dialog is tracked, in a static
 * field, so each new one closes the previous one, and onfinishDialog closes whichever is current.
 * Message dialogs share createMessageDialog, which sets the title and text, wires cancel to
 * dismiss and returns null when the context is not a live Activity, so callers then do nothing.
 * Confirm handlers dismiss first and then call back.
 */
package com.obdania.renttoy.com.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;

/**
 * 公共对话框：加载中、确认/取消、单按钮确认、支付密码
 */
public class MyDialog {

    /** 当前显示的加载框，同一时间只有一个 */
    private static Dialog mLoadingDialog;

    /**
     * 显示加载框（默认文字）
     */
    public static void onCreateLoadingDialog(Context context) {
        onCreateDialog(context, context.getString(R.string.dialog_loading));
    }

    /**
     * 显示带文字的加载框；再次调用时先关闭旧的
     */
    public static void onCreateDialog(Context context, String msg) {
        // Closing first means repeated calls never leave an earlier loading dialog showing and
        // untracked.
        onfinishDialog(context);
        // A finishing or non-Activity context shows nothing, and mLoadingDialog stays null.
        if (!canShow(context)) {
            return;
        }
        // Not cancelable, so back and outside taps cannot close it; it stays until onfinishDialog
        // or the next onCreateDialog.
        Dialog dialog = createDialog(context, R.layout.dialog_loading, false);
        ((TextView) dialog.findViewById(R.id.dialog_loading_text)).setText(msg);
        mLoadingDialog = dialog;
        dialog.show();
    }

    /**
     * 关闭加载框（请求结束时调用）
     */
    public static void onfinishDialog(Context context) {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                try {
                    mLoadingDialog.dismiss();
                } catch (Exception e) {
                    // 所属页面已关闭
                    e.printStackTrace();
                }
            }
            // The reference is cleared even when the dialog was already hidden, so it is not held
            // afterwards.
            mLoadingDialog = null;
        }
    }

    /**
     * 确认、取消两个按钮，点确认回调
     *
     * @param isCancelable 能否用返回键或点外部关闭
     */
    public static void confirmAndCancleCommonDialog(Context context, String title, String msg,
                                                    boolean isCancelable, final CommitConfiListener listener) {
        // A null dialog means the page cannot show one, and the listener is never called.
        final Dialog dialog = createMessageDialog(context, title, msg, isCancelable);
        if (dialog == null) {
            return;
        }
        dialog.findViewById(R.id.dialog_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        dialog.show();
    }

    /**
     * 只有确认一个按钮，点确认回调
     */
    public static void confirmWhiteCommonDialog(Context context, String title, String msg,
                                                boolean isCancelable, final CommitConfiListener listener) {
        final Dialog dialog = createMessageDialog(context, title, msg, isCancelable);
        if (dialog == null) {
            return;
        }
        // Hides the cancel button so that confirm is the only button; back and outside taps still
        // close it when cancelable.
        dialog.findViewById(R.id.dialog_cancel_btn).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        dialog.show();
    }

    /**
     * 按钮文字自定，确认与取消分别回调
     */
    public static void confirmCancelDialog(Context context, String title, String msg, String confirmStr,
                                           String cancelStr, boolean isCancelable, final ConfirmCancelListener listener) {
        final Dialog dialog = createMessageDialog(context, title, msg, isCancelable);
        if (dialog == null) {
            return;
        }
        Button confirmBtn = (Button) dialog.findViewById(R.id.dialog_confirm_btn);
        Button cancelBtn = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
        confirmBtn.setText(confirmStr);
        cancelBtn.setText(cancelStr);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A listener is required here, as both handlers call it without a null check.
                listener.onConfirmClick();
            }
        });
        // Closing by the back key or an outside tap calls neither callback.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCancelClick();
            }
        });
        dialog.show();
    }

    /**
     * 输入支付密码，确认时把输入的密码交给回调；密码为空时提示且不关闭
     */
    public static void payCommonDialog(final Context context, String msg, boolean isCancelable,
                                       final CommitPayListener listener) {
        // An empty title hides the title row, so only the message and password field show.
        final Dialog dialog = createMessageDialog(context, "", msg, isCancelable);
        if (dialog == null) {
            return;
        }
        final EditText pwdEdit = (EditText) dialog.findViewById(R.id.dialog_pay_pwd_edit);
        pwdEdit.setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.dialog_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is checked with StringHelper.isEmpty; when that holds, a toast
                // is shown and the dialog stays open.
                String pwd = pwdEdit.getText().toString().trim();
                if (StringHelper.isEmpty(pwd)) {
                    ToastUtil.makeShortText(context, context.getString(R.string.dialog_pay_pwd_null));
                    return;
                }
                dialog.dismiss();
                // Receives the trimmed password; a listener is required, as it is not
                // null-checked.
                listener.onClik(pwd);
            }
        });
        dialog.show();
    }

    private static boolean canShow(Context context) {
        // Only an Activity that is not finishing can host these dialogs; any other context, such
        // as an application context, returns false.
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    /**
     * One flag controls both the back key and outside taps.
     */
    private static Dialog createDialog(Context context, int layoutId, boolean isCancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        return dialog;
    }

    /**
     * 标题、内容、取消按钮（点击关闭）已设置好的对话框；页面已关闭时返回null
     */
    private static Dialog createMessageDialog(Context context, String title, String msg, boolean isCancelable) {
        if (!canShow(context)) {
            return null;
        }
        final Dialog dialog = createDialog(context, R.layout.dialog_confirm, isCancelable);
        TextView titleText = (TextView) dialog.findViewById(R.id.dialog_title_text);
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        ((TextView) dialog.findViewById(R.id.dialog_message_text)).setText(msg);
        // The cancel button by default only dismisses; helpers that need a cancel callback replace
        // this listener.
        dialog.findViewById(R.id.dialog_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 确认回调
     */
    public interface CommitConfiListener {
        void onClick();
    }

    /**
     * 支付密码输入完成回调
     */
    public interface CommitPayListener {
        void onClik(String password);
    }

    /**
     * 确认、取消分别回调
     */
    public interface ConfirmCancelListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
