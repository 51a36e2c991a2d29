/*
 * Title bar handler for StRuleActivity. The left button finishes the activity and the right button
 * is ignored.
 */
package com.weltetia.app.stuan.home;

import com.weltetia.app.stuan.ui.StuanTitle;

class RuleTitleListener implements StuanTitle.TitleBarListener {
	final StRuleActivity activity;

	RuleTitleListener(StRuleActivity activity) {
		this.activity = activity;
	}
	@Override public void onLeftClick() {
		activity.finish();
	}

	@Override public void onRightClick() {
		// do nothing !!!
	}
}
