/*
 * Runnable that moves the promotion view forward one image by calling switchImage(true).
 */
package com.weltetia.app.mall.utils.ui.view;

class AutoPlayTask implements Runnable {
	final CommodityPromotionView promotionView;

	AutoPlayTask(CommodityPromotionView owner) {
		super();
		promotionView = owner;
	}

	public void run() {
		promotionView.switchImage(true);
	}
}
