/*
 * Receives the outcome of an event-log upload posted by EventLogSender; start and finish do
 * nothing, and only an error is acted on, by telling DeviceInfoProvider the upload failed.
 */
package com.ja.logupload;

import com.ja.sdk.http.ResponseCallback;
import com.ja.sdk.device.DeviceInfoProvider;

import org.json.JSONObject;

/*
 * Callback class
 * Event log sending
 */
class EventLogCallback implements ResponseCallback {
	final EventLogSender owner;

	EventLogCallback(EventLogSender sender) {
		owner = sender;
	}

	@Override
	public void onStart(String url, JSONObject jsonBody) throws Exception {
	}

	@Override
	public void onFinish(JSONObject jsonBody) throws Exception {

	}

	@Override
	public void onError(String url, JSONObject jsonBody) throws Exception {
		DeviceInfoProvider.getInstance().onUploadFailed();

	}
}
