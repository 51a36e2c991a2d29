/*
 * Maps the IGestureListener fling actions onto the promotion view. The previous and next actions
 * switch images, and startActivity delegates to openActivity.
 */
package com.weltetia.app.mall.utils.ui.view;

import com.weltetia.app.mall.utils.IGestureListener;

class FlingActionHandler implements IGestureListener.TouchFlingActionListener {
	final CommodityPromotionView promotionView;

	FlingActionHandler(CommodityPromotionView owner) {
		super();
		promotionView = owner;
	}

	/**
	 * Previous switches back directly, while next goes forward through switchImageAnimated.
	 */
	public void previous() {
		promotionView.switchImage(false);
	}

	public void next() {
		promotionView.switchImageAnimated(true);
	}

	public void startActivity() {
		promotionView.openActivity();
	}
}
