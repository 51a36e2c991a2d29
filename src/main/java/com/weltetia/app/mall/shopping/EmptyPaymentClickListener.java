/*
 * Reacts to a tap on the placeholder payment row built by EmptyPaymentRunnable, and reads all of
 * its state through that runnable's activity.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.weltetia.app.stuan.util.AnalyticsHelper;

class EmptyPaymentClickListener implements AdapterView.OnItemClickListener {

	final EmptyPaymentRunnable updater;

	EmptyPaymentClickListener(EmptyPaymentRunnable updater) {
		this.updater = updater;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		// Only the no-registration flow opens payment selection, with bigitem, pin and the order
		// flag passed as extras. The result reaches the activity under request code 3. Any other
		// flow only shows a short toast.
		if (updater.activity.noRegisterOrder) {
			AnalyticsHelper.startWithTag(updater.activity, "Fill_Order_Select_Payment_Type");

			Intent intent = new Intent(updater.activity, SelectPaymentTypeActivity.class);
			intent.putExtra("selectBigitem", updater.activity.bigitem);
			intent.putExtra("pin", updater.activity.pin);
			intent.putExtra("isNoRegisterOrder", updater.activity.noRegisterOrder);
			updater.activity.startActivityForResult(intent, 3);
		} else {
			Toast.makeText(updater.activity, "请您先输入收货人信息!", 0).show();
		}

	}
}
