/*
 * Holds the pending records of all three log stores in one SQLite file whose tables are created in
 * onCreate with an autoincrement _id and a TEXT content column. Each static method opens a new
 * helper on the given context, runs one statement and closes the helper again. All three static
 * methods are synchronized on the class, so inserts, reads and deletes from different threads
 * never overlap. query also refills the caller's id list so that a store can later match records
 * to rows.
 */
package com.ja.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's SQLite file: one table per log kind (event_log, exception_log, page_access), each row
 * a JSON record waiting for upload.
 */
public class SdkDatabase extends SQLiteOpenHelper {

	private SdkDatabase(Context context) {
		super(context, "ja_sdk.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String table : new String[] { "event_log", "exception_log", "page_access" }) {
			// AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so an id held in a
			// store's list never points at a newer record.
			db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT)");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public static synchronized void insert(Context context, String table, JSONObject record) {
		ContentValues values = new ContentValues();
		values.put("content", record.toString());
		SdkDatabase helper = new SdkDatabase(context);
		try {
			helper.getWritableDatabase().insert(table, null, values);
		} finally {
			helper.close();
		}
	}

	/**
	 * The records in the order they were stored; their row ids go into ids in the same order.
	 */
	public static synchronized JSONArray query(Context context, String table, List<Integer> ids) {
		JSONArray records = new JSONArray();
		// Cleared first so the list holds only this query's rows, and ends empty when the table is
		// empty.
		ids.clear();
		SdkDatabase helper = new SdkDatabase(context);
		// Ordered by _id, which is insertion order; with all columns selected, column 0 is _id and
		// column 1 is content.
		Cursor cursor = helper.getReadableDatabase().query(table, null, null, null, null, null, "_id");
		try {
			while (cursor.moveToNext()) {
				try {
					records.put(new JSONObject(cursor.getString(1)));
					ids.add(cursor.getInt(0));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} finally {
			cursor.close();
			helper.close();
		}
		return records;
	}

	public static synchronized void delete(Context context, String table, int id) {
		SdkDatabase helper = new SdkDatabase(context);
		try {
			helper.getWritableDatabase().delete(table, "_id = ?", new String[] { String.valueOf(id) });
		} finally {
			helper.close();
		}
	}
}
