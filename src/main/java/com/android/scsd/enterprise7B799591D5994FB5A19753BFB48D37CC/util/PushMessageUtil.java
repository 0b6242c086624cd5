/*
 * Thin wrapper that starts Baidu push work for the given context.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.util;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;

public class PushMessageUtil {
	
	public static void initBaiduPush(Context context) {
		PushManager.startWork(context);
	}
}
