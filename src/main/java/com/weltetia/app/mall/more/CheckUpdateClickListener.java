/*
 * Starts an update check from the more screen on click by calling checkUpdate with false.
 */
package com.weltetia.app.mall.more;

import android.view.View;

final class CheckUpdateClickListener implements View.OnClickListener {
	final MoreActivity activity;
	CheckUpdateClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.checkUpdate(false);
	}
}
