/*
 * Shows a downloaded captcha: the HTTP response is decoded into a bitmap, set as the captcha
 * dialog's image, and the dialog's cancel button is made clickable again.
 * CaptchaRequestListener.onEnd posts it to the activity.
 */
package com.weltetia.app.mall.shopping;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;

/**
 * 验证码请求回调
 *
 */
class CaptchaBitmapRunnable implements Runnable {

	final CaptchaRequestListener request;

	private final HttpGroup.HttpResponse response;

	CaptchaBitmapRunnable(CaptchaRequestListener request, HttpGroup.HttpResponse response) {
		this.request = request;
		this.response = response;
	}

	@Override
	public void run() {
		ImageUtil.InputWay inputWay = ImageUtil.InputWay.createInputWay(response);
		Bitmap originBitmap = ImageUtil.createBitmap(inputWay, 0, 0);
		request.captchaDialog.captchaImage.setImageDrawable(new BitmapDrawable(originBitmap));
		// cancelButton stays null until ShowCaptchaDialogRunnable looks it up, so the check avoids
		// a crash if the image arrives first.
		if (request.captchaDialog.cancelButton != null) {
			// 取消验证框
			request.captchaDialog.cancelButton.setClickable(true);
		}
	}

}
