/*
 * Click listener that holds a CommodityPromotionView; its onClick ignores every click.
 */
package com.weltetia.app.mall.utils.ui.view;

import android.view.View;

class EmptyClickListener implements android.view.View.OnClickListener {
	final CommodityPromotionView promotionView;

	EmptyClickListener(CommodityPromotionView owner) {
		super();
		promotionView = owner;
	}

	@Override
	public void onClick(View v) {

	}
}
