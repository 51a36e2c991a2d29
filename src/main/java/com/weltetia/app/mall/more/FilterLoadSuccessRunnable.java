/*
 * Posted after the categories load; it shows the new list before hiding the progress indicator.
 */
package com.weltetia.app.mall.more;

final class FilterLoadSuccessRunnable implements Runnable {
	final FilterCategoryLoadListener owner;
	FilterLoadSuccessRunnable(FilterCategoryLoadListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.setting.showCategories();
		owner.setting.hideProgress();
	}
}
