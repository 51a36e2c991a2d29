/*
 * Opens AboutActivity when clicked, using the more screen both as the Intent context and to start
 * it.
 */
package com.weltetia.app.mall.more;

import android.content.Intent;
import android.view.View;

final class OpenAboutClickListener implements View.OnClickListener {
	final MoreActivity activity;
	OpenAboutClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AboutActivity.class));
	}
}
