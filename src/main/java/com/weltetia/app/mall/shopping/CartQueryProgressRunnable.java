/*
 * Posted from the cart update listener's progress callback; it disables and greys out checkout and
 * shows the querying text while the cart request runs, and uses the listener only to reach the
 * activity.
 */
package com.weltetia.app.mall.shopping;

import android.graphics.Color;

import com.weltetia.app.stmall.R;

class CartQueryProgressRunnable implements Runnable {
	final CartUpdateListener listener;
	
	CartQueryProgressRunnable(final CartUpdateListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// 查询期间禁用按钮并显示查询中
		this.listener.activity.checkoutButton.setEnabled(false);
		this.listener.activity.checkoutButton.setTextColor(Color.rgb(153, 153, 153));
		this.listener.activity.totalPriceText.setText(R.string.querying);
	}

}
