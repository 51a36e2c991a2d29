/*
 * Holds the process-wide login state in static fields: a numeric user state, the user info JSON
 * carrying the pin, and a login flag. setUserState and setUserStateOff change the state and keep
 * push-message binding in step. isLoggedIn and getPin read the state back, and checkLogin opens
 * the login screen when the user is not logged in.
 */
package com.weltetia.app.mall.login;

import android.content.Intent;
import android.text.TextUtils;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.PushMessageUtils;

import org.json.JSONObject;

public class LoginUser {
	private static int userState = 0;
	private static JSONObject userInfo;
	private static boolean loginFlag = false;

	public static void setUserState(int state) {
		userState = state;
		setLoginFlag(false);
		// Entering startPage binds the push account. If a device token is already stored it binds
		// directly; otherwise it registers a token first, and PushBindListener binds once that
		// request ends.
		if (EasyBuyState.startPage == state) {
			if (!TextUtils.isEmpty(PushMessageUtils.getDeviceTokenFromLocal())) {
				PushMessageUtils.bindUser(MyApplication.getInstance(), -1L);
			} else {
				PushMessageUtils.regPushMessageToken(new PushBindListener(), null, null);
			}
		}
	}

	public static void setUserInfo(JSONObject info) {
		userInfo = info;
	}

	public static void setUserStateOff(boolean needCleanCookies) {
		Log.d("LoginUser", "setUserStateOff needCleanCookies =" + needCleanCookies);
		setLoginFlag(false);
		userState = EasyBuyState.currentPage;
		if (needCleanCookies) {
			HttpGroup.cleanCookies();
			PushMessageUtils.unBindUser();
		}
	}

	/**
	 * 用户是否登录
	 * 
	 * @return
	 */
	public static boolean isLoggedIn() {
		// Only a state of exactly 1 counts as logged in; the initial 0 and any other value do not.
		return userState != 0 && userState == 1;
	}

	/**
	 * 检查登录状态，如果未登录就弹出登录框
	 * @return true 用户已经登录
	 * 		  false 用户未登录
	 */
	public static boolean checkLogin(MyActivity activity) {
		if (!isLoggedIn()) {
			startLogin(activity);
		}
		return isLoggedIn();
	}

	public static JSONObject getUserInfo() {
		return userInfo;
	}

	/**
	 * 弹出登录框
	 */
	public static void startLogin(MyActivity a) {
		Intent intent = new Intent(a, LoginActivity.class);
		intent.putExtra("com.360buy:singleInstanceFlag", true);
		a.startActivityInFrame(intent);
	}

	public static void setLoginFlag(boolean flag) {
		loginFlag = flag;
	}

	public static String getPin() {
		String pinCode = "";
		// Returns an empty string in the currentPage state. It also returns an empty string when
		// userInfo is null or has no pin, because that exception is swallowed.
		if (userState == EasyBuyState.currentPage) {
			pinCode = "";
		} else {
			try {
				pinCode = userInfo.getString("pin");
			} catch (Exception e) {
			}
		}
		return pinCode;
	}

	public static boolean getLoginFlag() {
		return loginFlag;
	}
}
