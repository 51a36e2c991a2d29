/*
 * Consumes every long click by returning true, so the view's default long-press handling, such as
 * a context menu, never runs.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

class SearchLongClickListener implements View.OnLongClickListener {
	final StSearchActivity activity;

	SearchLongClickListener(StSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
