/*
 * Empties the packs_containers layout and hides it; because it touches views it has to run on the
 * UI thread, and it holds the activity only to find that layout.
 */
package com.weltetia.app.mall.shopping;

import android.widget.LinearLayout;

import com.weltetia.app.stmall.R;

class PacksClearRunnable implements Runnable {

	final ShoppingCarActivity activity;

	PacksClearRunnable(final ShoppingCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final LinearLayout packContainers = (LinearLayout) this.activity
				.findViewById(R.id.packs_containers);
		packContainers.removeAllViews();
		packContainers.setVisibility(LinearLayout.GONE);
	}
}
