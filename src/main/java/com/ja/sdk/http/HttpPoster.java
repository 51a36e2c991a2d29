/*
 * Writes the string form of json as a UTF-8 body and reports the outcome through the callback:
 * onStart first, onFinish with the parsed reply on status 200, and onError on any other status or
 * an I/O failure. The data passed to onStart and onError is null when json is not a JSONObject.
 */
package com.ja.sdk.http;

import android.content.Context;

import com.ja.sdk.util.ConnectionFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Posts JSON to a log receiver on the caller's thread.
 */
public class HttpPoster {

	public static void post(Context context, String url, Object json, ResponseCallback callback) throws Exception {
		JSONObject data = json instanceof JSONObject ? (JSONObject) json : null;
		callback.onStart(url, data);
		HttpURLConnection conn = ConnectionFactory.openConnection(context, new URL(url));
		try {
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-type", "application/json;charset=UTF-8");
			// Both timeouts are set before getOutputStream, which is what opens the connection.
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(30 * 1000);
			OutputStream os = conn.getOutputStream();
			os.write(json.toString().getBytes("UTF-8"));
			os.close();
			// On a status other than 200 the body is not read; finally still disconnects.
			if (conn.getResponseCode() != 200) {
				callback.onError(url, data);
				return;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			String text = reply.toString("UTF-8").trim();
			// A reply not starting with "{" (empty, an array, plain text) becomes an empty object;
			// one that starts with "{" but fails to parse throws JSONException out of post without
			// onError.
			callback.onFinish(text.startsWith("{") ? new JSONObject(text) : new JSONObject());
		} catch (java.io.IOException e) {
			callback.onError(url, data);
		} finally {
			conn.disconnect();
		}
	}
}
