/* Stand-in: no registry serves this HTTP client. */
package com.android.support.httpclient;

public interface HttpCallBack {
	
	void onHttpStarted();
	
	void onHttpSuccess(Object result);
	
	void onHttpFailure(Exception error);
}
