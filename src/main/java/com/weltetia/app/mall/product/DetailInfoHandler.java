/*
 * Handles the "wareDetailInfo" reply. It records wideView on the activity's detailModel and makes
 * a fresh RelativeLayout the activity's detailContainer. It wires the info header to toggle that
 * layout, then posts runnables that add the views and load detailUrl into it.
 */
package com.weltetia.app.mall.product;

import android.widget.RelativeLayout;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

/**
 * 商品详情页的回复：detailUrl 为详情网页，wideView 为是否按宽屏显示；点详情标题收起或展开网页
 */
class DetailInfoHandler implements HttpGroup.OnEndListener {

	final ProductDetailInfoActivity activity;

	DetailInfoHandler(ProductDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		JSONObjectProxy json = response.getJSONObject();
		// A missing or null wideView counts as false.
		activity.detailModel.wideView = Boolean.TRUE.equals(json.getBooleanOrNull("wideView"));
		RelativeLayout layout = new RelativeLayout(activity);
		// Assigned before the posts, so getDetailContainer returns this layout from now on instead
		// of infoContainer.
		activity.detailContainer = layout;
		activity.infoView.setOnClickListener(new InfoLayoutClickListener(this, layout));
		activity.post(new AddInfoViewsRunnable(this, layout));
		activity.post(new WebViewLoaderRunnable(activity, json.getStringOrNull("detailUrl"), layout));
	}
}
