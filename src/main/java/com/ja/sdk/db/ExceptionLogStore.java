/*
 * Keeps exception reports in the exception_log table through SdkDatabase. queryAll returns every
 * stored report and reloads ids with their row ids, deleteRecord drops one id from that list only,
 * and deleteRow deletes the stored row.
 */
package com.ja.sdk.db;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stored exception reports. queryIds lists the rows of the last query that are still waiting.
 */
public class ExceptionLogStore {

	/**
	 * Row ids of the last queryAll, index-aligned with its reports; only synchronized methods read
	 * or change it.
	 */
	private static final List<Integer> ids = new ArrayList<Integer>();

	public static void insert(Context context, JSONObject report) {
		SdkDatabase.insert(context, "exception_log", report);
	}

	public static synchronized JSONArray queryAll(Context context) {
		return SdkDatabase.query(context, "exception_log", ids);
	}

	public static synchronized JSONArray queryIds() {
		return new JSONArray(ids);
	}

	public static synchronized void deleteRecord(Context context, Integer id) {
		// Boxed Integer makes this remove the value, not the element at that position.
		ids.remove(id);
	}

	public static void deleteRow(Context context, int id) {
		SdkDatabase.delete(context, "exception_log", id);
	}
}
