/*
 * Keeps cart products and packs in two tables of shopping.db that share one schema: a text id key,
 * then name, sourceType and sourceValue. Each helper opens the database through open, does one
 * step and closes it. The helpers are static synchronized, so they share one lock on this class
 * with DB_PacksTable's calls. getProductMap rebuilds Product objects keyed by the id text.
 */
package com.weltetia.app.mall.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 本地购物车表：购物车中的商品及其来源，同步购物车后整表重写
 */
public class DB_CartTable {

	static final String TABLE_NAME = "cart";

	/**
	 * 打开本地数据库，没有表时先建表
	 */
	static synchronized SQLiteDatabase open() {
		// Mode 0 is Context.MODE_PRIVATE.
		SQLiteDatabase db = MyApplication.getInstance().openOrCreateDatabase("shopping.db", 0, null);
		// Both tables are created on every open, so either class can read or write first.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (id TEXT PRIMARY KEY, name TEXT, sourceType TEXT, sourceValue TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + DB_PacksTable.TABLE_NAME + " (id TEXT PRIMARY KEY, name TEXT, sourceType TEXT, sourceValue TEXT)");
		return db;
	}

	static synchronized void insert(String table, Object id, String name, SourceEntity source) {
		ContentValues values = new ContentValues();
		values.put("id", String.valueOf(id));
		values.put("name", name);
		// Without a source, the two source columns stay NULL.
		if (source != null) {
			values.put("sourceType", source.getSourceType());
			values.put("sourceValue", source.getSourceValue());
		}
		SQLiteDatabase db = open();
		// A second insert with the same id replaces the earlier row instead of failing.
		db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		db.close();
	}

	static synchronized void clear(String table) {
		SQLiteDatabase db = open();
		db.delete(table, null, null);
		db.close();
	}

	/**
	 * 按 id 读出表中各行：id、名称、来源
	 */
	static synchronized ArrayList<String[]> rows(String table) {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		SQLiteDatabase db = open();
		Cursor cursor = db.query(table, new String[] { "id", "name", "sourceType", "sourceValue" }, null, null, null, null, null);
		// The finally block closes the cursor and the database even if reading throws.
		try {
			while (cursor.moveToNext()) {
				rows.add(new String[] { cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3) });
			}
		} finally {
			cursor.close();
			db.close();
		}
		return rows;
	}

	public static void clearList() {
		clear(TABLE_NAME);
	}

	public static void insertCart(Product product) {
		insert(TABLE_NAME, product.getId(), product.getName(), product.getSourceEntity());
	}

	public static void insertCarts(ArrayList<Product> products) {
		for (Product product : products) {
			insertCart(product);
		}
	}

	public static HashMap<String, Product> getProductMap() {
		HashMap<String, Product> map = new HashMap<String, Product>();
		for (String[] row : rows(TABLE_NAME)) {
			Product product = new Product();
			// Long.valueOf throws on an id that is not a decimal number; the map key stays the
			// stored text.
			product.setId(Long.valueOf(row[0]));
			product.setName(row[1]);
			product.setSourceEntity(new SourceEntity(row[2], row[3]));
			map.put(row[0], product);
		}
		return map;
	}
}
