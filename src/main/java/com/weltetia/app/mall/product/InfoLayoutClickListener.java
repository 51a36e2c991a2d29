/*
 * Click handler that ignores the clicked view. It passes its bound layout to handleInfoLayoutClick
 * on the activity held by the owning DetailInfoHandler.
 */
package com.weltetia.app.mall.product;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * 商品详情	InfoLayout点击事件
 */
class InfoLayoutClickListener implements View.OnClickListener {
	final DetailInfoHandler owner;
	private final RelativeLayout layout;

	InfoLayoutClickListener(final DetailInfoHandler owner, final RelativeLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	public void onClick(View v) {
		this.owner.activity.handleInfoLayoutClick(this.layout);
	}
}
