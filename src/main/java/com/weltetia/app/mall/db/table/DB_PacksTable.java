/*
 * Stores packs in the packs table through DB_CartTable's shared helpers. getPackMap rebuilds each
 * pack by putting the row's id and name under keys Id and Name in a JSONObjectProxy for the Pack
 * constructor.
 */
package com.weltetia.app.mall.db.table;

import com.weltetia.app.mall.entity.Pack;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 本地搭配购表：购物车中的搭配购及其来源
 */
public class DB_PacksTable {

	static final String TABLE_NAME = "packs";

	public static void clearList() {
		DB_CartTable.clear(TABLE_NAME);
	}

	public static void insertPacksCart(Pack pack) {
		DB_CartTable.insert(TABLE_NAME, pack.getId(), pack.getName(), pack.getSourceEntity());
	}

	public static void insertPacksList(ArrayList<Pack> packs) {
		for (Pack pack : packs) {
			insertPacksCart(pack);
		}
	}

	public static HashMap<String, Pack> getPackMap() {
		HashMap<String, Pack> map = new HashMap<String, Pack>();
		for (String[] row : DB_CartTable.rows(TABLE_NAME)) {
			JSONObjectProxy json = new JSONObjectProxy();
			try {
				json.put("Id", row[0]).put("Name", row[1]);
			} catch (JSONException e) {
				// A row whose values cannot be put into the JSON is skipped rather than ending the
				// whole map.
				continue;
			}
			Pack pack = new Pack(json);
			// The source is set after construction, from the stored columns.
			pack.setSourceEntity(new SourceEntity(row[2], row[3]));
			map.put(row[0], pack);
		}
		return map;
	}
}
