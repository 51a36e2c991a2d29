/*
 * HTTP callback for requests made by the payment-type activity, tagged with a request type string.
 * Only onEnd does real work: it passes the response and that type to handleResponse, so the
 * activity can tell which request finished. Error, progress and start events are only logged when
 * debug logging is on.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

class PaymentRequestListener implements HttpGroup.OnAllListener {
	final SelectPaymentTypeActivity activity;
	private final String type;

	PaymentRequestListener(SelectPaymentTypeActivity owner, String s) {
		activity = owner;
		type = s;
	}

	public void onEnd(HttpGroup.HttpResponse httpresponse) {
		activity.handleResponse(httpresponse, type);
	}

	public void onError(HttpGroup.HttpError httperror) {
		if (Log.D) {
			Log.d("SelectPaymentTypeActivity", (new StringBuilder())
					.append("error -->> ")
					.append(httperror)
					.toString());
		}
	}

	/**
	 * Progress is logged as two entries, first the maximum i and then the current value j.
	 */
	public void onProgress(int i, int j) {
		if (Log.D) {
			Log.d("SelectPaymentTypeActivity", (new StringBuilder())
					.append("max -->> ")
					.append(i)
					.toString());
		}
		if (Log.D) {
			Log.d("SelectPaymentTypeActivity", (new StringBuilder())
					.append("progress -->> ")
					.append(j)
					.toString());
		}
	}

	public void onStart() {
		if (Log.D) {
			Log.d("SelectPaymentTypeActivity", "setUpConnAndGetData()-start");
		}
	}
}
