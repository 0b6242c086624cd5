/*
 * Shows short toasts through a static context that SCSDApplication.onCreate sets before any screen
 * runs.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	
	public static Context mContext;
	
	public static void showMessage(String message) {
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
	}
}
