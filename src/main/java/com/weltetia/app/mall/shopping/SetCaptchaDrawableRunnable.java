/*
 * Puts the dialog's current captchaDrawable into its captcha image view. captchaImage must already
 * have been set by CaptchaInflateRunnable.
 */
package com.weltetia.app.mall.shopping;

/**
 * 在对话框里显示验证码图片
 *
 */
class SetCaptchaDrawableRunnable implements Runnable {

	final FillOrderActivity.CaptchaDialog captchaDialog;

	SetCaptchaDrawableRunnable(FillOrderActivity.CaptchaDialog captchaDialog) {
		this.captchaDialog = captchaDialog;
	}

	@Override
	public void run() {
		captchaDialog.captchaImage.setImageDrawable(captchaDialog.captchaDrawable);
	}

}
