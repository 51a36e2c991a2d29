package com.weltetia.app.mall.login;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.weltetia.app.stmall.R;

/**
 * The arrow beside the account field opens or closes the list of accounts used before.
 */
class HistoryToggleClickListener implements View.OnClickListener {

	final LoginActivity activity;

	HistoryToggleClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.historyView.getVisibility() == View.VISIBLE) {
			activity.hideHistory();
		} else if (!activity.historyItems.isEmpty()) {
			activity.toggleHistoryVisibility(AnimationUtils.loadAnimation(activity.context, R.anim.view_in), true);
		}
	}
}
