/*
 * True for null or zero-length input; whitespace alone counts as content.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.util;

public class StringUtil {
	
	public static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}
}
