/*
 * Creates a standalone group with default settings: type 1000 and no activity, so no loading
 * dialog and no error toast.
 */
package com.weltetia.app.mall.utils;

/**
 * 不属于某个 MyActivity 的请求组（请求期间不显示加载框，出错不提示）
 */
public class HttpGroupUtils {

	public static HttpGroup getHttpGroupaAsynPool() {
		return new HttpGroup.HttpGroupaAsynPool(new HttpGroup.HttpGroupSetting());
	}
}
