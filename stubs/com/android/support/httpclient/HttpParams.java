/* Stand-in: no registry serves this HTTP client. */
package com.android.support.httpclient;

public class HttpParams extends java.util.LinkedHashMap<String, String> {
}
