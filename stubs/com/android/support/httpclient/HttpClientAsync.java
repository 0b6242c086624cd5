/* Stand-in: no registry serves this HTTP client. */
package com.android.support.httpclient;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class HttpClientAsync {
	
	public static HttpClientAsync getInstance() {
		return new HttpClientAsync();
	}
	
	public void get(String url, HttpParams params, HttpCallBack callBack, Class<?> entityClass) {
		callBack.onHttpStarted();
		String query = params.entrySet().stream().map(param -> URLEncoder.encode(param.getKey(), UTF_8) + "=" + URLEncoder.encode(param.getValue(), UTF_8)).collect(Collectors.joining("&", "?", ""));
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + connection.getResponseCode());
				}
				Object entity = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), UTF_8), entityClass);
				main.post(() -> callBack.onHttpSuccess(entity));
			} catch (Exception error) {
				main.post(() -> callBack.onHttpFailure(error));
			}
		}).start();
	}
}
