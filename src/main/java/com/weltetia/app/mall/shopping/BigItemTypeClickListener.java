/*
 * Opens the payment-type picker when a row of the pay-after-receive summary list is tapped. It
 * first logs the analytics tag, then sends the activity's current big-item delivery choice, pin
 * and no-register flag.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weltetia.app.stuan.util.AnalyticsHelper;

class BigItemTypeClickListener implements AdapterView.OnItemClickListener {

	final PayAfterReceiveRunnable mOwnerRunnable ;
	BigItemTypeClickListener(PayAfterReceiveRunnable ownerRunnable)
	{
		this.mOwnerRunnable = ownerRunnable;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		AnalyticsHelper.startWithTag(mOwnerRunnable.activity, "Fill_Order_Select_Payment_Type");
		Intent it = new Intent(mOwnerRunnable.activity, SelectPaymentTypeActivity.class);
		it.putExtra("selectBigitem", mOwnerRunnable.activity.bigitem);
		it.putExtra("pin", mOwnerRunnable.activity.pin);
		it.putExtra("isNoRegisterOrder", mOwnerRunnable.activity.isNoRegisterOrder);
		// Request code 3 is the value the activity's result handler must match to read the
		// picker's answer.
		mOwnerRunnable.activity.startActivityForResult(it, 3);
	}
}
