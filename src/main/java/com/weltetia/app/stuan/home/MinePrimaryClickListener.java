/*
 * Delegates every click to the fragment's gotoLogin; MineSecondaryClickListener does the same for
 * another view.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

class MinePrimaryClickListener implements View.OnClickListener {
	final StMineFragment fragment;

	MinePrimaryClickListener(StMineFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		fragment.gotoLogin();
	}
}
