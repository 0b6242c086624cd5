/*
 * Static helpers for the screens: one private "scsd" preferences file, reached only through
 * getSharP, keeps the push flag and a cached message template, and checkVersion asks the server
 * for the latest version and offers the download when it is newer than the installed one.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.act.ActCompanyInfo;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.bean.VersionEntity;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.http.HttpUrl;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.http.ShareCookie;
import com.android.support.httpclient.*;

public class CommUtil {
	
	private static SharedPreferences getSharP(Context context) {
		return context.getSharedPreferences("scsd", Context.MODE_PRIVATE);
	}
	
	/** ActCompanyInfo is the one function screen. */
	public static Class<?> getFunctionClass(String functionId) {
		return ActCompanyInfo.class;
	}
	
	public static boolean getPushType(Context context) {
		// Defaults to true, so push stays on until the user turns it off.
		return getSharP(context).getBoolean("push", true);
	}
	
	public static void setPushType(Context context, boolean push) {
		// apply updates memory at once, so a following getPushType already sees the change.
		getSharP(context).edit().putBoolean("push", push).apply();
	}
	
	public static String getMessageTemplateForSharP(Context context) {
		return getSharP(context).getString("sms", null);
	}
	
	public static void setMessageTemplateForSharP(Context context, String template) {
		getSharP(context).edit().putString("sms", template).apply();
	}
	
	public static void exitAPP(Activity activity) {
		activity.finish();
	}
	
	public static void checkVersion(final Context context) {
		HttpParams mParams = new HttpParams();
		mParams.put("merchantId", ShareCookie.getCompanyId());
		HttpClientAsync.getInstance().get(HttpUrl.getUrl(HttpUrl.URL_GetVersion), mParams, new HttpCallBack() {
			
			@Override
			public void onHttpStarted() {
			}
			
			@Override
			public void onHttpSuccess(Object result) {
				final VersionEntity version = (VersionEntity) result;
				try {
					// Prompts only when the server's code is strictly greater, e.g. 3 against an
					// installed 2; equal or lower codes do nothing.
					if (version.getVersionCode() > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) {
						// The context must be able to show a dialog, such as an activity; the
						// positive button opens the server's URL with ACTION_VIEW.
						new AlertDialog.Builder(context).setMessage("发现新版本，是否更新？").setNegativeButton("取消", null).setPositiveButton("更新", (dialog, which) -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())))).show();
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onHttpFailure(Exception error) {
				// Failures are only printed, with nothing shown to the user.
				error.printStackTrace();
			}
		}, VersionEntity.class);
	}
}
