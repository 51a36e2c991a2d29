/*
 * Passes a submit-button click straight to the activity's onSubmitClick.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class OrderSubmitClickListener implements View.OnClickListener {
	final FillOrderActivity activity;
	OrderSubmitClickListener(FillOrderActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		this.activity.onSubmitClick();
	}

}
