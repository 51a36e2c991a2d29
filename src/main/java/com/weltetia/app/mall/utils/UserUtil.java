/*
 * Logs the user out by queueing an asynchronous logout request, then immediately marking the user
 * logged out, turning off remembered login and clearing the local cart and checkout state. The
 * request's listener removes cookies when the server reports a nonzero code or the request errors.
 */
package com.weltetia.app.mall.utils;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.login.LoginCookies;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.shopping.ShoppingCartController;

public class UserUtil {

	/**
	 * 退出登录：请求服务端退出接口，并清除本地的登录状态、购物车和结算数据
	 */
	public static void onLogout(final MyActivity activity) {
		if (Log.D)
			Log.d("WebActivity", " onLogout --> ");
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("logout");
		setting.setListener(new HttpGroup.CustomOnAllListener() {
			@Override
			public void onStart() {
				if (Log.D) Log.d("Personel", "start to get user information");
			}

			@Override
			public void onEnd(HttpGroup.HttpResponse response) {
				try {
					String code = response.getJSONObject().getStringOrNull("code");
					// A null code counts as success, so cookies are cleared only for a present
					// code other than "0".
					if (code != null && !"0".equals(code)) {
						// cookie没有退出，强制退出
						HttpGroup.cleanCookies();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(HttpGroup.HttpError error) {
				// cookie没有退出，强制退出
				HttpGroup.cleanCookies();
			}

			@Override
			public void onProgress(int progress, int max) {
			}

		});
		// Queued asynchronously, so the local resets below run before any response arrives.
		activity.getHttpGroupaAsynPool().add(setting);
		LoginUser.setUserStateOff(true);
		activity.putBooleanToPreference("login", false);
		if (Log.D)
			Log.d("LoginActivity", " --> isRemember setRemember false: ");
		// 点击退出是不自动登录
		LoginCookies.setRemember(false);

		// 清除购物车中的缓存数据
		ShoppingCartController.clearLocalCart();
		// 如果当前的用户更改，需要清空当前的结算数据
		EasyBuyState.reset();
	}
}
