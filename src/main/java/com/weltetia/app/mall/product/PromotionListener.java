/*
 * HTTP listener that, when a request ends, reads the "promotionInfos" and "tokenInfos" arrays from
 * the JSON response. It stores the promotions in the activity's detailModel and posts runnables
 * that fill the promotion and coupon views. The start, error and progress callbacks do nothing.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.entity.Coupon;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;

/**
 * 处理商品信息（网络）返回数据
 */
class PromotionListener implements HttpGroup.CustomOnAllListener {
	final ProductDetailInfoActivity activity;

	PromotionListener(final ProductDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEnd(final HttpGroup.HttpResponse response) {
		JSONObjectProxy json = response.getJSONObject();
		ArrayList<Product> packs = Product.toList(json.getJSONArrayOrNull("promotionInfos"), 10);
		// Stored even when null or empty, so the model always holds the latest response.
		activity.detailModel.setPromotions(packs);
		if (packs != null && packs.size() > 0) {
			// View updates are posted to the activity and run there, not in this callback. Nothing
			// is posted for an empty list.
			activity.post(new PromotionTextRunnable(this, packs));
		}

		ArrayList<Coupon> coupons = Coupon.toList(json.getJSONArrayOrNull("tokenInfos"), 0);
		if (coupons != null && coupons.size() > 0) {
			activity.post(new CouponTextRunnable(this, coupons));
		}
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onError(final HttpGroup.HttpError error) {
	}

	@Override
	public void onProgress(final int total, final int loaded) {
	}
}
