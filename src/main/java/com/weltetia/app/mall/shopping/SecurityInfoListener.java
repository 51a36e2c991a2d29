/*
 * Stores the security response on the activity. On error it calls the activity's onSecurityError.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

class SecurityInfoListener implements HttpGroup.OnAllListener {
	final FillOrderActivity activity;
	SecurityInfoListener(FillOrderActivity activity){
		this.activity = activity;
	}
	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		// CouponItemClickListener reads the coupon and gift-card availability flags and tips from
		// this object.
		activity.securityInfo = response.getJSONObject();
		if(Log.V) {
			Log.v(activity.TAG, "jdSecurity = " + activity.securityInfo.toString());
		}
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		activity.onSecurityError();
	}

	@Override
	public void onProgress(int max, int progress) {
	}

	@Override
	public void onStart() {
	}

}
