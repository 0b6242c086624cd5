/*
 * Sets process-wide state once at startup, before any activity runs: the screen width in pixels,
 * the context toasts use and the image loader the screens share.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC;

import android.app.Application;

import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class SCSDApplication extends Application {
	
	public static int mWidth;
	
	@Override
	public void onCreate() {
		super.onCreate();
		mWidth = getResources().getDisplayMetrics().widthPixels;
		ToastUtil.mContext = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
