/*
 * Wraps a string resource in HTML that colors it black, for use as an input-field error message.
 */
package com.weltetia.app.mall.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

/**
 * 字符串工具
 */
public class JDStringUtils {

	/**
	 * 输入框错误提示（黑色文字，避免在浅色提示框中看不见）
	 */
	public static Spanned getErrorSpanned(Context context, int resId) {
		// The resource text is not escaped, so any markup in it is parsed as HTML.
		return Html.fromHtml("<font color='#000000'>" + context.getString(resId) + "</font>");
	}
}
