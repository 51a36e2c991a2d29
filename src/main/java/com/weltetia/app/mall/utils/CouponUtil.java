/*
 * Sends a takeCoupon request with type, coupon id and key through the activity's async pool, and
 * reports the reply on the UI thread.
 */
package com.weltetia.app.mall.utils;

import android.content.Intent;
import android.widget.Toast;

import com.weltetia.app.mall.WebActivity;

/**
 * 领取优惠券或礼品卡：回复 message 提示结果，回复 url 时在网页中继续
 */
public class CouponUtil {

	public static void queryTakeCoupon(final MyActivity activity, String type, String couponId, String couponKey) {
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("takeCoupon");
		setting.putJsonParam("type", type);
		setting.putJsonParam("couponId", couponId);
		setting.putJsonParam("couponKey", couponKey);
		setting.setListener(new HttpGroup.OnEndListener() {
			@Override
			public void onEnd(HttpGroup.HttpResponse response) {
				// Both fields are read in the network callback, then used on the UI thread through
				// post.
				final String message = response.getJSONObject().getStringOrNull("message");
				final String url = response.getJSONObject().getStringOrNull("url");
				activity.post(new Runnable() {
					@Override
					public void run() {
						// A url in the reply wins over message and opens in WebActivity inside the
						// frame; otherwise message is shown as a toast.
						if (url != null) {
							activity.startActivityInFrame(new Intent(activity, WebActivity.class).putExtra("url", url));
						} else {
							Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
		activity.getHttpGroupaAsynPool().add(setting);
	}
}
