/*
 * Stops the list's refresh indicator when the fragment's loadMode is 1, and its load-more
 * indicator for any other mode.
 */
package com.weltetia.app.stuan.home;

class SoonHideLoadingTask implements Runnable {
	final SoonJsonHandler owner;

	SoonHideLoadingTask(SoonJsonHandler owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		if (owner.fragment.loadMode == 1)
			owner.fragment.listView.stopRefresh();
		else
			owner.fragment.listView.stopLoadMore();
	}
	
}
