/*
 * Formats a date as year-month-day hours:minutes on a 24-hour clock, in the default time zone.
 */
package com.weltetia.app.mall.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 格式化
 */
public class FormatUtils {

	public static String formatDate(Date date) {
		// Builds a new formatter per call, so concurrent callers never share a SimpleDateFormat,
		// which is not thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}
}
