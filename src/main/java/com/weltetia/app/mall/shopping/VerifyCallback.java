/*
 * Handles the result of checking the SMS code. Success marks the activity verified and records the
 * phone and order type for the order request.
 */
package com.weltetia.app.mall.shopping;

import org.json.JSONException;

import com.weltetia.app.mall.register.TextInputHelper;

class VerifyCallback implements TextInputHelper.InputListener {
	final VerifyOrSubmitClickListener parent;

	VerifyCallback(VerifyOrSubmitClickListener parent){
		this.parent = parent;
	}
	@Override
	public void onError(String message) {
		// Errors are only shown; verified stays false, so the next click tries verification again.
		this.parent.activity.handler.post(new ShowMessageRunnable(this, message));
		
	}

	@Override
	public void onSuccess(String phone, String message) {
		try {
			// The flag is set on the calling thread before the UI work is posted, so a click in
			// between already takes the submit path.
			this.parent.activity.verified = true;
			FillOrderActivity.requestParams.put("pin", phone);
			// Order type 1 is recorded together with the verified phone as "pin".
			FillOrderActivity.requestParams.put("OrderType", 1);
			this.parent.activity.handler.post(new VerifyPassedRunnable(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
