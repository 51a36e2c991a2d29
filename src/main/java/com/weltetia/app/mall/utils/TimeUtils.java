/*
 * Formats a do-not-disturb window, given as start and end hours, into localized summary text.
 */
package com.weltetia.app.mall.utils;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.stmall.R;

/**
 * 免打扰时段的文字说明，时刻为0到23点
 */
public class TimeUtils {

	/**
	 * 如 "22:00-08:00"
	 */
	public static String getSimpleUnPushTimeSummary(int start, int end) {
		// %02d pads single-digit hours, so 8 becomes "08".
		return String.format("%02d:00-%02d:00", start, end);
	}

	/**
	 * 如 "每天22:00-08:00不接收推送消息"；开始与结束相同时表示不设免打扰
	 */
	public static String getUnPushTimeSummary(int start, int end) {
		// Equal hours, such as 0 and 0, give the no-window text instead of a range.
		if (start == end) {
			return MyApplication.getInstance().getString(R.string.msg_un_push_time_none);
		}
		return MyApplication.getInstance().getString(R.string.msg_un_push_time_summary, getSimpleUnPushTimeSummary(start, end));
	}
}
