/*
 * Latest version code and download URL that CommUtil.checkVersion compares with the installed app.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.bean;

public class VersionEntity {
	
	private int versionCode;
	
	private String url;
	
	public int getVersionCode() {
		return versionCode;
	}
	
	public String getUrl() {
		return url;
	}
}
