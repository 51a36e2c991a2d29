package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONObjectProxy;

import org.json.JSONObject;

/**
 * The one-click ("easy buy") order being set up: the chosen address and the order templates.
 * Shared by the screens of that flow, so all static.
 */
public class DefaultEasyTempOrderInfo {
	public static JSONObjectProxy addressJson;
	public static String addressName;
	public static Long addressId;
	public static JSONObject defaultOrderInfo;
	public static JSONObject easyOrderInfo;
	public static JSONObjectProxy easyOrderResult;
}
