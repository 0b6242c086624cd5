/*
 * Base for the app's screens, giving them the shared image loader, screen size lookups, a progress
 * dialog slot and a shortcut that starts another screen by class.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC;

import android.app.Activity;
import android.content.Intent;

import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.view.SCSDDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SCSDBaseActivity extends Activity {
	
	protected ImageLoader mImageLoader = ImageLoader.getInstance();
	
	private SCSDDialog mProgressDialog;
	
	public int getWindowWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	public int getWindowHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	public String getStringValue(int resId) {
		return getString(resId);
	}
	
	/**
	 * Each call builds a new dialog and overwrites the field, so closeProgressDialog dismisses
	 * only the latest one.
	 */
	public void showProgressDialog(String message) {
		mProgressDialog = new SCSDDialog(this, message);
		mProgressDialog.show();
	}
	
	public void closeProgressDialog() {
		mProgressDialog.dismiss();
	}
	
	public void showActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}
}
