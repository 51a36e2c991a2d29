/*
 * Shows the captcha dialog's alertDialog only when it is not already on screen, so repeated posts
 * never call show twice.
 */
package com.weltetia.app.mall.shopping;

//引导弹出验证码
class ShowAlertRunnable implements Runnable {

	final FillOrderActivity.CaptchaDialog captchaDialog;

	ShowAlertRunnable(FillOrderActivity.CaptchaDialog captchaDialog) {
		this.captchaDialog = captchaDialog;
	}

	@Override
	public void run() {
		if (!captchaDialog.alertDialog.isShowing()) {
			captchaDialog.alertDialog.show();
		}
	}

}
