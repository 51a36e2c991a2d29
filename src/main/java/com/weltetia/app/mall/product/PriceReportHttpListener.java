/*
 * Turns the price report HTTP result into one UI task posted to the activity: a success jump, a
 * server error message, or a failure reset. Start and progress events are ignored.
 */
package com.weltetia.app.mall.product;

import android.text.TextUtils;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

class PriceReportHttpListener implements HttpGroup.OnAllListener {
	final PriceReportActivity activity ;
	
	PriceReportHttpListener(PriceReportActivity a) {
	    this.activity = a ;
	}

	@Override
	public void onProgress(int total, int current) {}

	@Override
	public void onStart() {}

	@Override
	public void onError(HttpGroup.HttpError error) {
		// Transport errors post a failure task, which is separate from the reset used for
		// unreadable responses.
		this.activity.post(new PriceReportFailure(this));
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		String success;
		String failedReason;
		try {
			JSONObjectProxy json = response.getJSONObject();
			success = json.getStringOrNull("success");
			// A missing or empty success field reaches the throw below, so the catch posts the
			// reset.
			if (!TextUtils.isEmpty(success)) {
				failedReason = json.getStringOrNull("failedReason");
				// Only the exact string true counts as success. Any other non-empty value shows
				// failedReason, which may be null.
				if (success.equals("true")) {
					String rewardCouponId = json.getStringOrNull("rewardCouponId");
					this.activity.post(new PriceReportSuccessJump(this, rewardCouponId, failedReason));
				} else {
					this.activity.post(new PriceReportErrorMessage(this, failedReason));
				}
				return;
			}
			throw new Exception("数据解析错误");
		} catch (Exception e) {
			this.activity.post(new PriceReportFailureReset(this));
			e.printStackTrace();
		}
	}
}
