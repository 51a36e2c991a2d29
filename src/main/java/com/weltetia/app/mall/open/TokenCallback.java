package com.weltetia.app.mall.open;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

/**
 * Handles getToken: sends the token key, keeps the order number and amount for PayResultHandler,
 * and starts UnionPay with the pay XML of the reply. A reply without it starts nothing.
 */
class TokenCallback implements HttpGroup.OnCommonListener {
	private final InterfaceActivity activity;
	private final String tokenKey;

	TokenCallback(InterfaceActivity activity, String tokenKey, HttpGroup httpGroup) {
		this.activity = activity;
		this.tokenKey = tokenKey;
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams params) {
		params.putJsonParam("tokenKey", tokenKey);
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		JSONObjectProxy json = response.getJSONObject();
		final String payXml = json == null ? null : json.getStringOrNull("payXml");
		if (Log.D) {
			Log.d("InterfaceActivity", "fun:getToken onEnd() -->> " + payXml);
		}
		if (payXml == null) {
			return;
		}
		InterfaceActivity.orderNo = json.getStringOrNull("orderId");
		InterfaceActivity.orderMoney = json.getStringOrNull("price");
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.startUnionPay(payXml);
			}
		});
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
	}
}
