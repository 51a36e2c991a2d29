/*
 * Shows the captcha dialog, then looks up its negative button and makes it unclickable.
 * CaptchaBitmapRunnable or CaptchaErrorRunnable makes it clickable again once the image request
 * finishes.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

/**
 * Capth对话框显示
 *
 */
class ShowCaptchaDialogRunnable implements Runnable {

	final FillOrderActivity.CaptchaDialog captchaDialog;

	ShowCaptchaDialogRunnable(FillOrderActivity.CaptchaDialog captchaDialog) {
		this.captchaDialog = captchaDialog;
	}

	@Override
	public void run() {
		captchaDialog.show();
		// 获取验证框的取消按钮
		captchaDialog.cancelButton = captchaDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		if (captchaDialog.cancelButton != null) {
			captchaDialog.cancelButton.setClickable(false);
		}
	}

}
