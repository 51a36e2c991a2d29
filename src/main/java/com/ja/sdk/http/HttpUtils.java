/*
 * Sends a JSONArray as the body of an HttpURLConnection request from ConnectionFactory,
 * gzip-compressed or plain depending on SdkConfig.gzipEnabled, and reports through an optional
 * HttpCallback. Each send clears PageAccessDataHandle's dataSent flag first and sets it only on
 * HTTP 200, so a caller reads that flag after post returns to learn the outcome. Every method is
 * static synchronized on the class, so one request runs at a time and the connected flag is read
 * and written under that lock.
 */
package com.ja.sdk.http;

import android.content.Context;

import com.ja.sdk.config.SdkConfig;
import com.ja.sdk.pageaccess.PageAccessDataHandle;
import com.ja.sdk.util.ConnectionFactory;
import com.ja.sdk.util.Logger;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;

public class HttpUtils {
	/**
	 * Written only by sendPlainRequest: false when connect() throws IOException, true after a 200
	 * response; the gzip path leaves it unchanged.
	 */
	private static Boolean connected = true;
	private static Boolean available = true;

	public static synchronized Boolean getAvailable() {
		return available;
	}

	/**
	 * Exceptions from connecting, writing or reading the response code propagate to post without
	 * onError being called; when a callback is given, onStart always comes first.
	 */
	private static synchronized void sendGzipRequest(Context context,
			String method, String url, JSONArray json, HttpCallback callback)
			throws Exception {
		HttpURLConnection conn = null;
		OutputStream os = null;
		try {
			if (callback != null) {
				callback.onStart(url, json);
			}
			// Cleared before any network work, so a request that throws leaves the flag false for
			// the caller.
			PageAccessDataHandle.setDataSent(false);
			conn = ConnectionFactory.openConnection(context, new URL(url.toString()));

			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestMethod(method);
			conn.setRequestProperty("Content-type",
					"application/x-javascript;charset=UTF-8");
			conn.setRequestProperty("Accept-Encoding", "gzip");
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(30 * 1000);
			// Headers are logged before connect() because HttpURLConnection will not return
			// request properties once connected.
			Set<String> keys = conn.getRequestProperties().keySet();
			for (Iterator<String> it = keys.iterator(); it.hasNext();) {
				String key = it.next();
				Logger.log("HttpUtils", key + ":" + conn.getRequestProperty(key));
			}
			conn.connect();
			if (json != null && json.length() > 0) {
				os = new GZIPOutputStream(conn.getOutputStream());
				os.write(json.toString().getBytes("UTF-8"));
				// Closing the gzip stream writes its trailer; this must finish before
				// getResponseCode so the server gets a complete body. A null or empty array sends
				// no body.
				os.close();
			}
			int code = conn.getResponseCode();
			Logger.log("HttpUtils", "A code=:" + code);
			// Only exactly 200 counts as success; a 201 or 204 goes to onError.
			if (code == 200) {

				Logger.log("HttpUtils", "B code=:" + code);
				PageAccessDataHandle.setDataSent(true);
				if (callback != null) {
					callback.onSuccess(json);
				}
			} else {
				if (callback != null) {
					callback.onError(url, json);
				}
			}
		} finally {

			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {
				}
			}
			if (conn != null) {
				try {
					conn.disconnect();
					// The one-second sleep runs while the class lock is still held, so consecutive
					// posts are spaced at least a second apart.
					Thread.sleep(1000);
					System.gc();
				} catch (Exception e) {
				}
			}
		}

	}

	/**
	 * If the first attempt throws anything, it is logged and the same variant is tried once more;
	 * an exception from that retry reaches the caller, and the callback may see onStart twice.
	 */
	public synchronized static void post(Context context, String url,
			JSONArray json, HttpCallback callback) throws Exception {
		try {
			if (SdkConfig.gzipEnabled) {
				sendGzipRequest(context, "POST", url, json, callback);
			} else {
				sendPlainRequest(context, "POST", url, json, callback);
			}

		} catch (Throwable e) {
			Logger.log("HttpUtils", e);
			if (SdkConfig.gzipEnabled) {
				sendGzipRequest(context, "POST", url, json, callback);
			} else {
				sendPlainRequest(context, "POST", url, json, callback);
			}
		}
	}

	public synchronized static void setConnected(Boolean connection) {
		connected = connection;
	}

	public synchronized static Boolean getConnected() {
		return connected;
	}

	/**
	 * Unlike the gzip variant, a failed connect() is only logged, and an IOException from
	 * getResponseCode becomes onError, so post does not retry those cases; a failure while writing
	 * the body still propagates.
	 */
	private synchronized static void sendPlainRequest(Context context,
			String method, String url, JSONArray json, HttpCallback callback)
			throws Exception {
		HttpURLConnection conn = null;
		OutputStream os = null;
		try {
			if (callback != null) {
				callback.onStart(url, json);
			}
			PageAccessDataHandle.setDataSent(false);

			conn = ConnectionFactory.openConnection(context, new URL(url.toString()));

			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestMethod(method);
			conn.setRequestProperty("Content-type",
					"application/x-javascript;charset=UTF-8");
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(30 * 1000);
			Set<String> keys = conn.getRequestProperties().keySet();
			for (Iterator<String> it = keys.iterator(); it.hasNext();) {
				String key = it.next();
				Logger.log("HttpUtils", key + ":" + conn.getRequestProperty(key));
			}

			Logger.log("HttpUtils", method + ": before: conn.connect()");
			try {
				conn.connect();
			} catch (IOException e) {
				setConnected(false);
				Logger.log("HttpUtilsconn.connect()", e.toString());
			}
			Logger.log("HttpUtils", method + ": after: conn.connect()");
			if (json != null && json.length() > 0) {
				// DataOutputStream only wraps the stream here; the body goes out as uncompressed
				// UTF-8 JSON.
				os = new DataOutputStream(conn.getOutputStream());
				os.write(json.toString().getBytes("UTF-8"));
				os.close();
			}
			int code;
			try {

				code = conn.getResponseCode();
				if (code == 200) {
					PageAccessDataHandle.setDataSent(true);
					setConnected(true);

					if (callback != null) {
						callback.onSuccess(json);
					}
					Logger.info("HttpUtils", "conn.getResponseCode():= " + code);
					Logger.info("HttpUtils", "The http request:" + method);
					Logger.info("HttpUtils", "The url:http://log.example/");

				} else {

					Logger.log("HttpUtils", "conn.getResponseCode():= " + code);
					Logger.log("HttpUtils", "The http request:" + method);
					Logger.log("HttpUtils", "The url:http://log.example/");
					if (callback != null) {
						PageAccessDataHandle.setDataSent(false);
						callback.onError(url, json);
					}

				}
			} catch (IOException e) {
				Logger.log("HttpUtils", "conn.getResponseCode() exception!");
				if (callback != null) {
					PageAccessDataHandle.setDataSent(false);
					callback.onError(url, json);
				}
			}

		} finally {

			Logger.log("HttpUtils", "doHttp  finally!");
			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {
				}
			}
			if (conn != null) {
				try {
					conn.disconnect();
					Thread.sleep(1000);
					System.gc();
				} catch (Exception e) {
				}
			}
		}
	}
}
