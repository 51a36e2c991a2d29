/*
 * Handles the HTTP callbacks for a request that adds a temporary order. Only the end callback does
 * real work. Error, progress and start events are logged only when debug logging is on.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

class AddOrderTempListener implements HttpGroup.OnAllListener {
	final FillOrderActivity activity;
	AddOrderTempListener(FillOrderActivity activity) { this.activity = activity; }
	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		// The tag passed along with the response tells the shared handler which request produced
		// it; ModifyOrderTempListener passes a different tag to the same handler.
		FillOrderActivity.handleTempOrderResponse(activity, response, "easyBuyAddOrderTemp");
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		if (Log.D) {
			Log.d(activity.TAG, "error -->> " + error);
		}
	}

	@Override
	public void onProgress(int max, int progress) {
		if (Log.D) {
			Log.d(activity.TAG, "max -->> " + max);
		}
		if (Log.D) {
			Log.d(activity.TAG, "progress -->> " + progress);
		}
	}

	@Override
	public void onStart() {
		if (Log.D) {
			Log.d(activity.TAG, "setUpConnAndGetData()-start");
		}
	}
}
