/*
 * Runnable that writes a stored title into the sales_hot_title text view inside the section's
 * gallery header when run.
 */
package com.weltetia.app.mall.home.slide;

import android.widget.TextView;

import com.weltetia.app.stmall.R;

class SalesTitleRunnable implements Runnable {
	final SalesPromotionSection helper;
	private final String title;

	SalesTitleRunnable(
			SalesPromotionSection helper,
			String title) {
		this.helper = helper;
		this.title = title;
	}

	@Override
	public void run() {
		((TextView) helper.galleryHeader.findViewById(R.id.sales_hot_title)).setText(title);
	}
}
