package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

/**
 * Handles the HTTP callbacks for a request that modifies a temporary order. Only the end callback
 * does real work. Error, progress and start events are logged only when debug logging is on.
 */
class ModifyOrderTempListener implements HttpGroup.OnAllListener {
	final FillOrderActivity activity;
	ModifyOrderTempListener(FillOrderActivity activity) { this.activity = activity; }
	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		// The response goes to the same shared handler as the add request, with the modify tag, so
		// the handler knows which request finished.
		FillOrderActivity.handleTempOrderResponse(activity, response, "easyBuyModifyTemp");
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
