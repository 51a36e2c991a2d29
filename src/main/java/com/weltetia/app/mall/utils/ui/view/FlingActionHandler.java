package com.weltetia.app.mall.utils.ui.view;

import com.weltetia.app.mall.utils.IGestureListener;

class FlingActionHandler implements IGestureListener.TouchFlingActionListener {
	final CommodityPromotionView promotionView;

	FlingActionHandler(CommodityPromotionView owner) {
		super();
		promotionView = owner;
	}

	/**
	 * Previous switches directly, while next goes through switchImageAnimated; both pass false.
	 */
	public void previous() {
		promotionView.switchImage(false);
	}

	public void next() {
		promotionView.switchImageAnimated(false);
	}

	public void startActivity() {
		promotionView.openActivity();
	}
}
