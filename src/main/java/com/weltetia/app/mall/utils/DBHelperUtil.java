/*
 * Stores the recently viewed product list in a private SQLite database and clears the local cart
 * held by two table classes. Each history call opens the database, creating the table if it is
 * missing, does one query or write and closes it again. History rows are keyed by product id and
 * ordered by the time they were last viewed. The history methods are synchronized on the instance,
 * so calls through one helper never overlap.
 */
package com.weltetia.app.mall.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weltetia.app.mall.db.table.DB_CartTable;
import com.weltetia.app.mall.db.table.DB_PacksTable;
import com.weltetia.app.mall.entity.Product;

import java.util.ArrayList;

/**
 * 本地数据库：浏览历史（最近的在前）及本地购物车
 */
public class DBHelperUtil {

	private final Context context;

	public DBHelperUtil(Context context) {
		this.context = context;
	}

	private SQLiteDatabase open() {
		// Opened anew on every call and closed by the caller. The CREATE IF NOT EXISTS means the
		// first call on a fresh install builds the table.
		SQLiteDatabase db = context.openOrCreateDatabase("history.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS history (id INTEGER PRIMARY KEY, name TEXT, time INTEGER)");
		return db;
	}

	/**
	 * @param pageNo 从1开始
	 */
	public synchronized ArrayList<Product> getHistoryByPage(int pageNo, int pageSize) {
		ArrayList<Product> products = new ArrayList<Product>();
		SQLiteDatabase db = open();
		// The limit string is "offset,count". For example, pageNo 3 with pageSize 10 gives
		// "20,10", which is rows 21 to 30 counting newest first.
		Cursor cursor = db.query("history", new String[] { "id", "name" }, null, null, null, null, "time DESC",
				(pageNo - 1) * pageSize + "," + pageSize);
		while (cursor.moveToNext()) {
			Product product = new Product();
			product.setId(cursor.getLong(0));
			product.setName(cursor.getString(1));
			products.add(product);
		}
		cursor.close();
		db.close();
		return products;
	}

	/**
	 * 记下看过的商品，再看时移到最前
	 */
	public synchronized void insertHistory(Product product) {
		ContentValues values = new ContentValues();
		values.put("id", product.getId());
		values.put("name", product.getName());
		values.put("time", System.currentTimeMillis());
		SQLiteDatabase db = open();
		// The id is the primary key, so viewing a product again replaces its row with a fresh
		// time, and the product moves to the top of the list instead of appearing twice.
		db.insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		db.close();
	}

	public synchronized void delAllHistory() {
		SQLiteDatabase db = open();
		db.delete("history", null, null);
		db.close();
	}

	/**
	 * Not synchronized and does not touch history.db. It only empties the two cart tables.
	 */
	public void delAllCart() {
		DB_CartTable.clearList();
		DB_PacksTable.clearList();
	}
}
