/*
 * Redirect dialog used when an easy-buy order submit returns a URL. On confirm, it hands the URL
 * and icon URL to the activity's redirectEasyBuy.
 */
package com.weltetia.app.mall.shopping;

class EasyBuyRedirectTask extends FillOrderActivity.CaptchaDialog {

	final EasyBuySubmitListener listener;

	EasyBuyRedirectTask(EasyBuySubmitListener listener, String url, String message) {
		super(url, message);
		this.listener = listener;
	}

	@Override
	protected void onConfirm(String url, String iconUrl) {
		final EasyBuySubmitListener listener = this.listener;
		final FillOrderActivity activity = listener.activity;
		activity.redirectEasyBuy(url, iconUrl);
	}

}
