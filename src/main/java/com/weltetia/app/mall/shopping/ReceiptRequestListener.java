/*
 * HTTP callback for the receipt screen's requests, tagged with a request type string. onEnd passes
 * the response and that type to the activity's handleResponse, while the start, progress and error
 * callbacks only write debug logs under the activity's TAG.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

class ReceiptRequestListener implements HttpGroup.OnAllListener {
	final ReceiptInfoEditActivity activity;
	private final String type;

	ReceiptRequestListener(ReceiptInfoEditActivity owner, String s) {
		activity = owner;
		type = s;
	}

	public void onEnd(HttpGroup.HttpResponse httpresponse) {
		activity.handleResponse(httpresponse, type);
	}

	public void onError(HttpGroup.HttpError httperror) {
		if (Log.D) {
			Log.d(activity.TAG, (new StringBuilder())
					.append("error -->> ")
					.append(httperror)
					.toString());
		}
	}

	/**
	 * i is logged as the maximum and j as the current progress.
	 */
	public void onProgress(int i, int j) {
		if (Log.D) {
			Log.d(activity.TAG, (new StringBuilder())
					.append("max -->> ")
					.append(i)
					.toString());
		}
		if (Log.D) {
			Log.d(activity.TAG, (new StringBuilder())
					.append("progress -->> ")
					.append(j)
					.toString());
		}
	}

	public void onStart() {
		if (Log.D) {
			Log.d(activity.TAG, "setUpConnAndGetData()-start");
		}
	}
}
