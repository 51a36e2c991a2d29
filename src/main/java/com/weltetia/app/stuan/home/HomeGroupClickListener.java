/*
 * Swallows group header clicks by returning true, so tapping cannot collapse or expand a group;
 * the response handlers expand groups in code.
 */
package com.weltetia.app.stuan.home;

import android.view.View;
import android.widget.ExpandableListView;

/** 点击组的回调 */
class HomeGroupClickListener implements ExpandableListView.OnGroupClickListener{

	final StHomeFragment fragment;

	HomeGroupClickListener(StHomeFragment stHomeFragment) {
		fragment = stHomeFragment;
	}

	@Override
	public boolean onGroupClick(ExpandableListView arg0, View arg1, int arg2,
			long arg3) {
		return true;
	}
}
