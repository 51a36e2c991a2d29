package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;

/**
 * A category of the search filter (keys cid, name, wareNumber, field).
 */
public class Catelogy {

	private String cId;
	private String name;
	private Integer wareNumber;
	private String field;

	/**
	 * Entries without a cid are skipped; a null array gives an empty list. level is the depth
	 * the filter asks for (1 for the top categories), which the reply already chose.
	 */
	public static ArrayList<Catelogy> a(JSONArrayPoxy array, int level) {
		ArrayList<Catelogy> list = new ArrayList<Catelogy>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null && json.getStringOrNull("cid") != null) {
				Catelogy catelogy = new Catelogy();
				catelogy.cId = json.getStringOrNull("cid");
				catelogy.name = json.getStringOrNull("name");
				catelogy.wareNumber = json.getIntOrNull("wareNumber");
				catelogy.field = json.getStringOrNull("field");
				list.add(catelogy);
			}
		}
		return list;
	}

	public String getcId() {
		return cId;
	}

	public String getName() {
		return name;
	}

	public Integer getWareNumber() {
		return wareNumber;
	}

	public String getField() {
		return field;
	}
}
