/*
 * HTTP callbacks for the normal order submit. onEnd reads submitOrder.url and submitOrder.Message
 * from the JSON reply. A non-empty url opens a SubmitOrderRedirectTask. Otherwise the whole
 * response goes to the activity's withJS under the name submitOrder. The start, progress and error
 * callbacks do nothing.
 */
package com.weltetia.app.mall.shopping;

import android.text.TextUtils;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

/**
 * 提交订单请求回调
 *
 */
class SubmitOrderListener implements HttpGroup.OnAllListener {

	final FillOrderActivity activity;

	SubmitOrderListener(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse httpResponse) {
		// 有跳转链接时走验证码对话框，否则按普通结果处理
		JSONObjectProxy jsonObject = httpResponse.getJSONObject();
		// A missing JSON body and a missing submitOrder object both leave url null, and that case
		// goes to withJS.
		JSONObjectProxy jsonSubmitOrder = null != jsonObject ? jsonObject.getJSONObjectOrNull("submitOrder") : null;
		String url = null;
		String message = null;
		if (null != jsonSubmitOrder) {
			url = jsonSubmitOrder.getStringOrNull("url");
			message = jsonSubmitOrder.getStringOrNull("Message");
		}
		if (!TextUtils.isEmpty(url)) {
			new SubmitOrderRedirectTask(this, url, message);
		} else {
			activity.withJS(httpResponse, "submitOrder");
		}
	}

	@Override
	public void onProgress(int progress, int max) {

	}

	@Override
	public void onError(HttpGroup.HttpError error) {

	}

	@Override
	public void onStart() {

	}

}
