/*
 * Gives the fixed company id that requests send as merchantId.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.http;

public class ShareCookie {
	
	public static String getCompanyId() {
		return "7B799591-D599-4FB5-A197-53BFB48D37CC";
	}
}
