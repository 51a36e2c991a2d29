/*
 * Holds a shared unread push-message counter and cancels a shown notification by its id through
 * NotificationManager.
 */
package com.weltetia.app.mall.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 通知栏消息
 */
public class NotificationUtils {

	/**
	 * 未读推送消息数，reset when the message screens open.
	 */
	public static int count;

	public static void removeNotify(Context context, int id) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
	}
}
