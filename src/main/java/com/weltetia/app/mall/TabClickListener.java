/*
 * Turns a tab tap into a TabBarButtonRunnable posted through the activity, carrying the index
 * fixed at construction to pick the page.
 */
package com.weltetia.app.mall;

import android.view.View;

/**
 * 底部导航栏按钮点击：投递到界面线程后切换页面
 */
/*package*/ class TabClickListener implements View.OnClickListener {

	final MainActivity activity;
	private final int index;

	/*package*/ TabClickListener(MainActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.post(new TabBarButtonRunnable(activity, index));
	}
}
