/*
 * Tells the user with a long toast that the captcha input was empty, then puts the captcha alert
 * dialog back on screen.
 */
package com.weltetia.app.mall.shopping;

import android.widget.Toast;

import com.weltetia.app.mall.MyApplication;

/**
 * 验证提示窗口消息
 *
 */
class CaptchaEmptyToastRunnable implements Runnable {

	final FillOrderActivity.CaptchaDialog captchaDialog;

	CaptchaEmptyToastRunnable(FillOrderActivity.CaptchaDialog captchaDialog) {
		this.captchaDialog = captchaDialog;
	}

	@Override
	public void run() {
		//输入的验证码为空
		Toast.makeText(MyApplication.getInstance(), "验证码不能为空", Toast.LENGTH_LONG).show();

		// The showing check keeps show from being called on a dialog that is already open.
		if (!captchaDialog.alertDialog.isShowing()) {
			captchaDialog.alertDialog.show();
		}
	}

}
