/*
 * Scrolls the Soon list back to position 0 on click, logging the click at error level first.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

import com.weltetia.app.mall.utils.Log;

class SoonToTopClickListener implements View.OnClickListener {
	final StSoonFragment fragment;

	SoonToTopClickListener(StSoonFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		Log.e("StSoonFragment", "To TOP click!!!!!");
		fragment.listView.scrollToPosition(0);
	}
}
