/*
 * Records a page visit with its parameters through the analytics helper, and logs it first when
 * debug logging is on.
 */
package com.weltetia.app.mall.utils;

import android.content.Context;

import com.weltetia.app.stuan.util.AnalyticsHelper;

/**
 * 访问统计
 */
public class JLogUtil {

	/**
	 * 记一次网页访问：地址及其参数
	 */
	public static void onJaVisit(Context context, String url, String params) {
		if (Log.D) {
			Log.d("JLogUtil", "onJaVisit() -->> " + url + " " + params);
		}
		AnalyticsHelper.startWithTags(context, url, params);
	}
}
