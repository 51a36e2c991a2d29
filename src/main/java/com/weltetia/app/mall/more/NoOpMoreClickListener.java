/*
 * Click listener for the more screen with an empty onClick; clicking it does nothing.
 */
package com.weltetia.app.mall.more;

import android.view.View;

final class NoOpMoreClickListener implements View.OnClickListener {
	final MoreActivity activity;
	NoOpMoreClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
