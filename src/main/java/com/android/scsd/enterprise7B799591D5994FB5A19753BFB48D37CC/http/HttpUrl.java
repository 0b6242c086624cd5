/*
 * Builds request URLs by joining HOST, a path prefix and an endpoint name.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.http;

public class HttpUrl {
	
	public static String HOST = "http://127.0.0.1:8080/";
	
	public static final String URL_HOME = "GetHomeMenus";
	public static final String URL_GetTurns = "GetTurns";
	public static final String URL_GetSMSTemplate = "GetSMSTemplate";
	public static final String URL_GetVersion = "GetVersion";
	
	public static String getUrl(String name) {
		return HOST + "api/" + name;
	}
	
	public static String getNewUrl(String name) {
		return HOST + "newapi/" + name;
	}
}
