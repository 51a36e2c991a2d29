/*
 * Keeps the auto-login switch as the "isRemember" boolean in the shared preferences, which reads
 * false when unset. resetRemember clears it and removes "rememberedPin" in one commit.
 */
package com.weltetia.app.mall.login;

import com.weltetia.app.mall.utils.CommonUtil;

/**
 * 记住登录：是否自动登录以及记住的账户
 */
public class LoginCookies {

	public static void setRemember(boolean remember) {
		CommonUtil.getJdSharedPreferences().edit().putBoolean("isRemember", remember).commit();
	}

	public static boolean isRemember() {
		return CommonUtil.getJdSharedPreferences().getBoolean("isRemember", false);
	}

	/**
	 * 不再自动登录，并忘记记住的账户
	 */
	public static void resetRemember() {
		CommonUtil.getJdSharedPreferences().edit().putBoolean("isRemember", false).remove("rememberedPin").commit();
	}
}
