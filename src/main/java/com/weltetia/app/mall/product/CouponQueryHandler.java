/*
 * Drives the coupon row of ProductDetailInfoActivity from a "couponQuery" request. onStart posts a
 * ShowViewRunnable. onEnd posts either a hide or a show runnable, depending on couponId. Both
 * onEnd and onError hide the activity's progressView, and all view work goes through
 * activity.post.
 */
package com.weltetia.app.mall.product;

import android.view.View;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

/**
 * 查询商品可领的优惠券：查询中显示进度，有券（couponId、couponKey）时可点击领取，没有时隐藏
 */
class CouponQueryHandler implements HttpGroup.OnAllListener {

	final ProductDetailInfoActivity activity;

	CouponQueryHandler(ProductDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.post(new ShowViewRunnable(this));
	}

	@Override
	public void onProgress(int progress, int max) {
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		JSONObjectProxy json = response.getJSONObject();
		// A missing couponId hides the coupon view; otherwise couponId and couponKey, which may
		// itself be null, go to ShowCouponRunnable.
		String couponId = json.getStringOrNull("couponId");
		activity.post(couponId == null ? new HideCouponRunnable(this) : new ShowCouponRunnable(this, couponId,
				json.getStringOrNull("couponKey")));
		// The progress view is hidden here after a reply and in onError after a failure.
		hideProgress();
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		hideProgress();
	}

	private void hideProgress() {
		activity.post(new Runnable() {
			@Override
			public void run() {
				activity.progressView.setVisibility(View.GONE);
			}
		});
	}
}
