/*
 * Runnable that stops clicks on the price-report button and shows a short data_error toast on the
 * listener's activity.
 */
package com.weltetia.app.mall.product;

import android.widget.Toast;

import com.weltetia.app.stmall.R;

/**
 * 数据错误Toast
 */
class DataErrorRunnable implements Runnable {
	final ProductDataListener listener;

	DataErrorRunnable(final ProductDataListener listener) {
		this.listener = listener;
	}

	public void run() {
		listener.activity.priceReportButton.setClickable(false);
		Toast.makeText(listener.activity, R.string.data_error, Toast.LENGTH_SHORT)
				.show();
	}
}
