/*
 * Builds push and message-centre requests through one helper that sets the function id, listener
 * and the locally stored device token as a parameter, then queues them on an asynchronous
 * HttpGroup pool. regPushMessageToken is the one that stores state: it saves a device token from
 * the reply into shared preferences before forwarding to the caller's listener, and later requests
 * read it back from there. Requests use the global pool from HttpGroupUtils, except the message
 * list and detail, which use the calling activity's pool.
 */
package com.weltetia.app.mall.utils;

import android.content.Context;

import com.weltetia.app.mall.entity.MessageCategory;

/**
 * 推送消息：the device token and its binding to the user, the message categories the user takes,
 * and the message centre's requests.
 */
public class PushMessageUtils {

	/**
	 * Used as the preference key, the reply field and the request parameter name.
	 */
	private static final String DEVICE_TOKEN = "deviceToken";

	/**
	 * The token regPushMessageToken got for this device, or null.
	 */
	public static String getDeviceTokenFromLocal() {
		// Null until a registration reply has carried a token.
		return CommonUtil.getJdSharedPreferences().getString(DEVICE_TOKEN, null);
	}

	/**
	 * Registers this device for push; the token is kept locally before the listener hears of it.
	 */
	public static void regPushMessageToken(final HttpGroup.OnCommonListener listener, String deviceId, String channel) {
		// The regDevice request itself carries whatever token is already stored, possibly null.
		HttpGroup.HttpSetting httpSetting = setting("regDevice", new HttpGroup.OnCommonListener() {
			public void onEnd(HttpGroup.HttpResponse response) {
				String token = response.getJSONObject().getStringOrNull(DEVICE_TOKEN);
				// A reply without a token leaves any earlier stored token in place.
				if (token != null) {
					CommonUtil.getJdSharedPreferences().edit().putString(DEVICE_TOKEN, token).commit();
				}
				// A null listener is allowed; the token is still stored.
				if (listener != null) {
					listener.onEnd(response);
				}
			}

			public void onError(HttpGroup.HttpError error) {
				if (listener != null) {
					listener.onError(error);
				}
			}

			public void onReady(HttpGroup.HttpSettingParams params) {
				if (listener != null) {
					listener.onReady(params);
				}
			}
		});
		// Falls back to the app id from readDeviceUUID when no deviceId is given.
		httpSetting.putJsonParam("deviceId", deviceId != null ? deviceId : StatisticsReportUtil.readDeviceUUID());
		HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
	}

	/**
	 * 推送绑定到当前登录用户
	 */
	public static void bindUser(Context context, long userId) {
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting("bindUser", null));
	}

	public static void unBindUser() {
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting("unBindUser", null));
	}

	/**
	 * 用户的消息分类，reply scribeMsgs
	 */
	public static void getAllUserCategory(HttpGroup.OnCommonListener listener) {
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting("msgCategory", listener));
	}

	public static void resetMessageCategorySubcribeState(MessageCategory category, HttpGroup.OnCommonListener listener) {
		HttpGroup.HttpSetting httpSetting = setting("setMsgCategory", listener);
		// Sends the category's id and subscribe state as they stand, so set the new state on the
		// category before calling.
		httpSetting.putJsonParam("typeId", category.getTypeId());
		httpSetting.putJsonParam("isSubcribe", category.getIsSubcribe());
		HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
	}

	/**
	 * 消息列表，reply msgList
	 */
	public static void getAllMessageList(MyActivity activity, HttpGroup.OnCommonListener listener) {
		// Tied to the activity's own pool rather than the global one.
		activity.getHttpGroupaAsynPool().add(setting("msgList", listener));
	}

	/**
	 * 消息详情，reply msgDetail and others
	 */
	public static void getMessageDetail(MyActivity activity, String msgId, HttpGroup.OnCommonListener listener) {
		HttpGroup.HttpSetting httpSetting = setting("msgDetail", listener);
		httpSetting.putJsonParam("msgId", msgId);
		activity.getHttpGroupaAsynPool().add(httpSetting);
	}

	/**
	 * 将用户的消息全部设为已读
	 */
	public static void setAllMessageReaded(HttpGroup.OnCommonListener listener) {
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting("setAllMsgRead", listener));
	}

	private static HttpGroup.HttpSetting setting(String functionId, HttpGroup.OnCommonListener listener) {
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId(functionId);
		// The token parameter is added even when it is null.
		httpSetting.putJsonParam(DEVICE_TOKEN, getDeviceTokenFromLocal());
		httpSetting.setListener(listener);
		return httpSetting;
	}
}
