/*
 * Runnable that sets a text view to the title of one sliding-screen entry when run; the entry and
 * the view are fixed at construction.
 */
package com.weltetia.app.mall.home.slide;

import android.widget.TextView;

import com.weltetia.app.mall.entity.JdSlidingData;

class TitleTextRunnable implements Runnable {
	final SalesPromotionSection helper;
	private final TextView titleView;
	private final JdSlidingData data;

	TitleTextRunnable(
			SalesPromotionSection helper,
			TextView titleView, JdSlidingData data) {
		this.helper = helper;
		this.titleView = titleView;
		this.data = data;
	}

	@Override
	public void run() {
		titleView.setText(data.getTitle());
	}
}
