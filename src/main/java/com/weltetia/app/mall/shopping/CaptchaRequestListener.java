/*
 * HTTP callbacks for the captcha image request. Before the request is sent, onReady builds a new
 * captcha key from the device UUID and a six-character suffix, stores it on the dialog and sends
 * it as the key parameter. On success or failure, a runnable is posted to the activity to update
 * the dialog.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.StatisticsReportUtil;

/**
 * 验证码请求
 *
 */
class CaptchaRequestListener implements HttpGroup.OnCommonListener {

	final FillOrderActivity.CaptchaDialog captchaDialog;

	CaptchaRequestListener(FillOrderActivity.CaptchaDialog captchaDialog) {
		this.captchaDialog = captchaDialog;
	}

	@Override
	public void onEnd(final HttpGroup.HttpResponse httpResponse) {
		captchaDialog.activity.post(new CaptchaBitmapRunnable(this, httpResponse));
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		captchaDialog.activity.post(new CaptchaErrorRunnable(this));
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams setting) {
		// String.valueOf turns a null UUID into the text "null" instead of throwing.
		captchaDialog.captchaKey = String.valueOf(StatisticsReportUtil.readDeviceUUID()) + captchaDialog.createKeySuffix(6);
		setting.putMapParams("key", captchaDialog.captchaKey);
	}

}
