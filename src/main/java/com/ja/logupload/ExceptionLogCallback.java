/*
 * Handles responses to exception-log uploads from ExceptionLogSender: the start URL and the error
 * status are written to the debug log, an error is also counted through FailureTracker, and finish
 * is ignored.
 */
package com.ja.logupload;

import com.ja.sdk.http.ResponseCallback;
import com.ja.sdk.monitor.FailureTracker;
import com.ja.sdk.log.Logger;

import org.json.JSONObject;

class ExceptionLogCallback implements ResponseCallback {
	final ExceptionLogSender owner;

	ExceptionLogCallback(ExceptionLogSender sender) {
		owner = sender;
	}

	@Override
	public void onStart(String url, JSONObject jsonBody) throws Exception {
		Logger.debug( ExceptionLogSender.TAG, "sendData onStart result : " + url );
	}

	@Override
	public void onFinish(JSONObject jsonBody) throws Exception {
	}

	@Override
	public void onError(String status, JSONObject jsonBody) throws Exception {
		Logger.debug( ExceptionLogSender.TAG, "sendData onError url : " + status );
		FailureTracker.getInstance().recordFailure();
	}

}
