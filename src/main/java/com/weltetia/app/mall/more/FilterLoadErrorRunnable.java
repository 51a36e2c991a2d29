/*
 * Posted after the category request fails; it hides the progress indicator and then shows the
 * load-failed state.
 */
package com.weltetia.app.mall.more;

final class FilterLoadErrorRunnable implements Runnable {
	final FilterCategoryLoadListener owner;
	FilterLoadErrorRunnable(FilterCategoryLoadListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.setting.hideProgress();
		owner.setting.showLoadFailed();
	}
}
