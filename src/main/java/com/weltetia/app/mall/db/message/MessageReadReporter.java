/*
 * Adds message ids to a string set kept under readMessageIds in the preferences from CommonUtil;
 * report wraps one message into a list for markRead.
 */
package com.weltetia.app.mall.db.message;

import android.content.SharedPreferences;

import com.weltetia.app.mall.entity.BaseMessage;
import com.weltetia.app.mall.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 本地记录已读的推送消息（type 20），by id in the app's preferences.
 */
public class MessageReadReporter {

	private static final String KEY = "readMessageIds";

	public static void report(BaseMessage message) {
		ArrayList<BaseMessage> list = new ArrayList<BaseMessage>();
		list.add(message);
		markRead(list);
	}

	public static synchronized void markRead(ArrayList<BaseMessage> messages) {
		SharedPreferences preferences = CommonUtil.getJdSharedPreferences();
		// Copies the stored set before adding to it, because Android's returned set must not be
		// modified; a missing key starts an empty set.
		Set<String> ids = new HashSet<String>(preferences.getStringSet(KEY, new HashSet<String>()));
		for (BaseMessage message : messages) {
			ids.add(message.getMsgId());
		}
		// commit writes synchronously, and synchronized stops two callers from each reading the
		// old set and losing the other's ids.
		preferences.edit().putStringSet(KEY, ids).commit();
	}
}
