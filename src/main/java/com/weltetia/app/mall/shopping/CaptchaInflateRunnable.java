/*
 * Builds the captcha dialog's content. A fresh RelativeLayout becomes the dialog view, the captcha
 * layout is inflated into it, and the image view and input field are stored on the dialog. The
 * runnables that set or read captchaImage and captchaInput depend on this having run first.
 */
package com.weltetia.app.mall.shopping;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.stmall.R;

/**
 * Capth加载xml
 *
 */
class CaptchaInflateRunnable implements Runnable {

	final FillOrderActivity.CaptchaDialog captchaDialog;

	CaptchaInflateRunnable(FillOrderActivity.CaptchaDialog captchaDialog) {
		this.captchaDialog = captchaDialog;
	}

	@Override
	public void run() {
		RelativeLayout parent = new RelativeLayout(captchaDialog.activity);
		captchaDialog.setView(parent);
		// 生产验证框
		captchaDialog.captchaView = ImageUtil.inflate(R.layout.captcha, parent);
		// 验证码图片
		captchaDialog.captchaImage = (ImageView) captchaDialog.captchaView.findViewById(R.id.captcha_image);
		captchaDialog.captchaInput = (EditText) captchaDialog.captchaView.findViewById(R.id.captcha_input);
	}

}
