/*
 * Shows short or long Android toasts from text or a string resource through one shared static
 * Toast. When a call's duration matches the stored one, the existing toast gets the new text.
 * Otherwise the old toast is cancelled and a new one is built. Then the duration is recorded and
 * the toast is shown.
 */
package com.obdania.renttoy.com.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 * 
 */
public class ToastUtil {

	/**
	 * Starts at 0; Toast.LENGTH_SHORT is also 0, so a first short call takes the null-toast
	 * branch.
	 */
	private static int duration;
	private static Toast toast;

	private static void makeText(Context context, String msg, int duration) {
		if (ToastUtil.duration != duration) {
			if (toast != null) {
				toast.cancel();
			}
			// The application context is stored, so the static toast refers to the app rather than
			// the caller's context.
			toast = Toast.makeText(context.getApplicationContext(), msg, duration);
		} else if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), msg, duration);
		} else {
			toast.setText(msg);
		}
		ToastUtil.duration = duration;
		toast.show();
	}

	public static void makeText(Context context, int resId, int duration) {
		// Resolves the resource id to text first, so both overloads share the same reuse logic.
		String message = context.getResources().getString(resId);
		makeText(context, message, duration);
	}

	public static void makeShortText(Context context, String msg) {
		makeText(context, msg, Toast.LENGTH_SHORT);
	}

	public static void makeShortText(Context context, int resId) {
		makeText(context, resId, Toast.LENGTH_SHORT);
	}

	public static void makeLongText(Context context, String msg) {
		makeText(context, msg, Toast.LENGTH_LONG);
	}

	public static void makeLongText(Context context, int resId) {
		makeText(context, resId, Toast.LENGTH_LONG);
	}
}
