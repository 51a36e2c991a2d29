/*
 * Redirect dialog used when a normal order submit returns a URL. On confirm, it passes the URL and
 * icon URL to the fill-order activity's redirect.
 */
package com.weltetia.app.mall.shopping;

/**
 * 提交订单接口回来后跳转类
 *
 */
class SubmitOrderRedirectTask extends FillOrderActivity.CaptchaDialog {

	final SubmitOrderListener listener;

	SubmitOrderRedirectTask(SubmitOrderListener listener, String url, String message) {
		super(url, message);
		this.listener = listener;
	}

	@Override
	protected void onConfirm(String url, String iconUrl) {
		final SubmitOrderListener listener = this.listener;
		final FillOrderActivity activity = listener.activity;
		activity.redirect(url, iconUrl);
	}

}
