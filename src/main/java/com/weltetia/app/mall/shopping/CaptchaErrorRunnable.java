/*
 * Handles a failed captcha download by putting the dialog's error drawable in the captcha image
 * and making the cancel button clickable again. CaptchaRequestListener.onError posts it.
 */
package com.weltetia.app.mall.shopping;

/**
 * 对话框化失败
 *
 */
class CaptchaErrorRunnable implements Runnable {

	final CaptchaRequestListener request;

	CaptchaErrorRunnable(CaptchaRequestListener request) {
		this.request = request;
	}

	@Override
	public void run() {
		// Null图片
		request.captchaDialog.captchaImage.setImageDrawable(request.captchaDialog.errorDrawable);
		if (request.captchaDialog.cancelButton != null) {
			// 取消验证框
			request.captchaDialog.cancelButton.setClickable(true);
		}
	}

}
