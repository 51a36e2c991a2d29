/*
 * Runnable that adds the activity's infoView and then the given layout to infoContainer. Each uses
 * a copy of a static params object from ProductDetailInfoActivity with a BELOW rule added.
 */
package com.weltetia.app.mall.product;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.weltetia.app.stmall.R;

/**
 * 添加商品详情	InfoViews
 */
class AddInfoViewsRunnable implements Runnable {
	final DetailInfoHandler owner;
	private final RelativeLayout layout;

	AddInfoViewsRunnable(final DetailInfoHandler owner, final RelativeLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	public void run() {
		// The MarginLayoutParams cast selects the constructor that copies width, height and
		// margins, so addRule changes only this copy and not the shared static params.
		LayoutParams lp = new LayoutParams((ViewGroup.MarginLayoutParams) com.weltetia.app.mall.product.ProductDetailInfoActivity.infoLayoutParams);
		lp.addRule(RelativeLayout.BELOW, R.id.product_detail_info_trunk);
		this.owner.activity.infoContainer.addView(this.owner.activity.infoView, lp);
		LayoutParams lp2 = new LayoutParams((ViewGroup.MarginLayoutParams) com.weltetia.app.mall.product.ProductDetailInfoActivity.contentLayoutParams);
		// Places the layout below the view whose id is 1001.
		lp2.addRule(RelativeLayout.BELOW, 1001);
		this.owner.activity.infoContainer.addView(this.layout, lp2);
	}
}
