/*
 * Runs on the UI thread after the code is verified. It locks the inputs, relabels the submit
 * button and submits the order at once.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class VerifyPassedRunnable implements Runnable {
	final VerifyCallback callback;
	VerifyPassedRunnable(VerifyCallback callback){
		this.callback = callback;
	}
	@Override
	public void run() {
		// With countdown at 0, the countdown loop makes its final tick. Because verified is true,
		// it leaves the button and phone field disabled.
		this.callback.parent.activity.countdown = 0;
		this.callback.parent.activity.phoneInput.setEnabled(false);
		this.callback.parent.activity.codeInput.setEnabled(false);
		this.callback.parent.activity.sendCodeButton.setEnabled(false);
		this.callback.parent.activity.submitButton.setText("立即下单(验证已通过)");
		this.callback.parent.activity.submitButton.setBackgroundResource(R.drawable.android_easybuy_button);
		this.callback.parent.activity.messageView.setVisibility(View.GONE);
		// The order is then prepared, priced and submitted in the same order as the verified path
		// in VerifyOrSubmitClickListener.
		this.callback.parent.activity.orderConfirmed = true;
		this.callback.parent.activity.prepareOrder();
		this.callback.parent.activity.refreshPrice();
		if(Log.V) {
			Log.v(this.callback.parent.activity.TAG, "最终的下单信息是:"+FillOrderActivity.orderInfo.toString());
		}
		this.callback.parent.activity.submitOrder();
	}

}
