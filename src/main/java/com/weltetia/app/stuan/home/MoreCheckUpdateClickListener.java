/*
 * Logs a MORE_CHECK_UPDATE analytics event, then asks UpgradeChecker to check for a new version
 * for the fragment's activity, passing false as its second argument.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

import com.weltetia.app.stuan.util.AnalyticsHelper;
import com.weltetia.app.stuan.util.UpgradeChecker;

class MoreCheckUpdateClickListener implements View.OnClickListener {
	final StMoreFragment fragment;

	MoreCheckUpdateClickListener(StMoreFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		AnalyticsHelper.startWithTag(fragment.context, "MORE_CHECK_UPDATE");
		UpgradeChecker.checkUpgrade(fragment.getActivity(), false);
	}
}
