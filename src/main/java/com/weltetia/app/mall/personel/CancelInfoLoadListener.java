/*
 * Handles the reply to an HTTP request started from MyOrderDetailActivity. A non-empty
 * "cancelInfo" string in the JSON reply posts a CancelSuccessRunnable carrying that text, and a
 * request error posts a CancelFailDialog built from the stored builder.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.weltetia.app.mall.utils.HttpGroup;

class CancelInfoLoadListener implements HttpGroup.OnAllListener {
	final MyOrderDetailActivity outer;

	private final AlertDialog.Builder builder;

	CancelInfoLoadListener(MyOrderDetailActivity outer, AlertDialog.Builder builder) {
		this.outer = outer;
		this.builder = builder;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		if (null != response.getJSONObject()) {
			String cancelInfo = response.getJSONObject().getStringOrNull("cancelInfo");
			// Null or empty text posts nothing.
			if (!TextUtils.isEmpty(cancelInfo)) {
				outer.post(new CancelSuccessRunnable(this, cancelInfo));
			}
		}
	}

	@Override
	public void onProgress(int progress, int max) {

	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		outer.post(new CancelFailDialog(this, builder));
	}
}
