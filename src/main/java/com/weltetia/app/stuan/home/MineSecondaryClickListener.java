/*
 * Second click target that also calls the fragment's gotoLogin, so both views lead to the same
 * action.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

class MineSecondaryClickListener implements View.OnClickListener {
	final StMineFragment fragment;

	MineSecondaryClickListener(StMineFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		fragment.gotoLogin();
	}
}
