/*
 * Calls View.postOnAnimation, which exists only from API 16 on.
 */
package com.obdania.renttoy.com.preview;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {

	public static void postOnAnimation(View view, Runnable runnable) {
		view.postOnAnimation(runnable);
	}

}
