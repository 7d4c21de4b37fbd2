package com.beldaro.alc.net;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpClientUtil {

	/**
	 * Returns a new client on each call, so a caller may change its timeouts without affecting
	 * other requests. It starts with 30 second timeouts, like the app's other clients.
	 */
	public static HttpClient getHttpClient() {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpParams params = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
		HttpConnectionParams.setSoTimeout(params, 30 * 1000);
		ConnManagerParams.setTimeout(params, 30 * 1000);
		return httpClient;
	}

}
