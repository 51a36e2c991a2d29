/*
 * Null-tolerant string helpers.
 */
package com.weltetia.app.stuan.util;

/**
 * 字符串工具
 */
public class StringUtils {

	/**
	 * Only null and "" count as empty; " " does not.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 超过最大长度时截断，null 原样返回
	 */
	public static String limitLength(String str, int maxLength) {
		if (str == null || str.length() <= maxLength) {
			return str;
		}
		// For ("abcdef", 4) this returns "abcd"; maxLength must not be negative.
		return str.substring(0, maxLength);
	}
}
