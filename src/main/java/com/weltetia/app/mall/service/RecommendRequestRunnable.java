/*
 * Builds the "recommend" request for MessagePullService. It puts pin=1 into a JSON object and has
 * the service build the URL from it. It then queues the request on the service's httpGroup with a
 * RecommendResponseListener, which reaches the service through this runnable.
 */
package com.weltetia.app.mall.service;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

class RecommendRequestRunnable implements Runnable {
	final MessagePullService service;
	RecommendRequestRunnable(final MessagePullService service) {
		super();
		this.service = service;
	}

	@Override
	public void run() {
		JSONObject json = new JSONObject();
		try {
			json.put("pin", "1");
		} catch (JSONException e) {
			// A failed put is only logged, and the request is still sent with whatever the object
			// holds.
			Log.v("messagePullService", e.getMessage());
		}
		final HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setUrl(service.buildUrl("recommend", json));
		httpSetting.setListener(new RecommendResponseListener(this));
		service.httpGroup.add(httpSetting);
	}
}
