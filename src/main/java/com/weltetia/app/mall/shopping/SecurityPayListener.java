/*
 * Receives the security-pay check response, stores its JSON on the activity as securityInfo, and
 * shows or hides the security-pay block according to its showSecurityPayBlock flag.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONException;

class SecurityPayListener implements HttpGroup.OnAllListener {

	final FillOrderActivity activity;

	SecurityPayListener(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(int total, int current) {
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		boolean isShowSecurity = false;

		activity.securityInfo = response.getJSONObject();

		try {
			// A missing or non-boolean flag leaves isShowSecurity false, so the block is hidden.
			isShowSecurity = activity.securityInfo.getBoolean("showSecurityPayBlock");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (Log.D)
			Log.d(activity.tag, " -->> isShowSecurity : " + isShowSecurity);

		if (isShowSecurity) {
			activity.showSecurityPayBlock();
		} else {
			activity.hideSecurityPayBlock();
		}
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		// A failed request also hides the block, and securityInfo is left as it was.
		activity.hideSecurityPayBlock();
	}

	@Override
	public void onStart() {
	}
}
