/*
 * Handles the bottom button, which either checks the SMS code or submits the order. Which one it
 * does depends on activity.verified.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.utils.Log;

class VerifyOrSubmitClickListener implements View.OnClickListener {
	final FillOrderActivity activity;
	VerifyOrSubmitClickListener(FillOrderActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// The verifier is created once and reused; only its phone and code change between clicks.
		if(this.activity.codeVerifier == null) {
			this.activity.codeVerifier = this.activity.new CodeVerifier(new VerifyCallback(this), this.activity);
		}
		// This is the same sequence VerifyPassedRunnable runs: confirm the order, prepare it,
		// refresh the price, then submit.
		if(this.activity.verified) {
			this.activity.orderConfirmed = true;
			this.activity.prepareOrder();
			this.activity.refreshPrice();
			if(Log.V) {
				Log.v(this.activity.TAG, "最终的下单信息是:"+FillOrderActivity.orderInfo.toString());
			}
			this.activity.submitOrder();
		} else {
			// The current field values, trimmed, are copied in just before each check.
			this.activity.codeVerifier.setPhone(this.activity.phoneInput.getText().toString().trim());
			this.activity.codeVerifier.setCode(this.activity.codeInput.getText().toString().trim());
			this.activity.codeVerifier.onClick(view);
		}
		
	}

}
