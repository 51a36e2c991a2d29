/*
 * Opens an HTTP connection without connecting yet and turns caching off, so the caller can still
 * set the method, headers and timeouts; a URL that is not http or https fails the cast.
 */
package com.ja.sdk.util;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the SDK's connections to the log receivers.
 */
public class ConnectionFactory {

	public static HttpURLConnection openConnection(Context context, URL url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setUseCaches(false);
		return conn;
	}
}
