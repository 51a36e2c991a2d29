/*
 * Keeps page visits in the page_access table through SdkDatabase. getPending returns every stored
 * visit and refills pendingIds with their row ids, removePending drops one id from that list, and
 * deleteRecord deletes the row from the table.
 */
package com.ja.sdk.store;

import android.content.Context;

import com.ja.sdk.db.SdkDatabase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stored page visits. getPendingIds lists the rows of the last getPending that are still waiting.
 */
public class PageAccessStore {

	/**
	 * Row ids of the last getPending, index-aligned with its visits; read and changed only under
	 * the class lock.
	 */
	private static final List<Integer> pendingIds = new ArrayList<Integer>();

	public static void add(Context context, JSONObject visit) {
		SdkDatabase.insert(context, "page_access", visit);
	}

	public static synchronized JSONArray getPending(Context context) {
		return SdkDatabase.query(context, "page_access", pendingIds);
	}

	public static synchronized JSONArray getPendingIds() {
		return new JSONArray(pendingIds);
	}

	/**
	 * Integer argument means removal by value, not by list position.
	 */
	public static synchronized void removePending(Context context, Integer id) {
		pendingIds.remove(id);
	}

	public static void deleteRecord(Context context, int id) {
		SdkDatabase.delete(context, "page_access", id);
	}
}
