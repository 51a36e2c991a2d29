/*
 * Runnable that attaches the section's header-wrapped adapter to its list, then shows the header
 * view and installs the row click listener.
 */
package com.weltetia.app.mall.home.slide;

class SetupListRunnable implements Runnable {
	final SalesPromotionSection helper;

	SetupListRunnable(SalesPromotionSection helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		helper.listView.setAdapter(helper.adapter.getHeaderViewListAdapter());
		helper.showHeadView();
		helper.listView.setOnItemClickListener(helper.promotionClickListener);
		return;
	}
}
