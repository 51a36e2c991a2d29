/*
 * Click listener for the more screen whose onClick is empty, so a click has no effect.
 */
package com.weltetia.app.mall.more;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	final MoreActivity activity;
	NoOpClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
