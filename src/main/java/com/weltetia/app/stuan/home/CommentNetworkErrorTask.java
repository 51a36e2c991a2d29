/*
 * Shows a long network-error toast in the adapter's layout context, then calls the adapter's
 * resetLoading to clear its loading state.
 */
package com.weltetia.app.stuan.home;

import android.widget.Toast;

class CommentNetworkErrorTask implements Runnable {
	final CommentListLayout.CommentListAdapter owner;

	CommentNetworkErrorTask(CommentListLayout.CommentListAdapter owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		Toast.makeText(owner.layout.context, "网络连接异常，请稍候再试", Toast.LENGTH_LONG)
				.show();
		owner.resetLoading();
	}
}
