/* Stand-in for Baidu push, which no registry serves: it only logs. */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {
	
	public static void startWork(Context context) {
		Log.i("PushManager", "push started");
	}
}
