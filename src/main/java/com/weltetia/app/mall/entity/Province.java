package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A province of the plain region list (keys Id, Name, as the address pickers read them).
 */
public class Province implements Serializable {

	private String provinceID;
	private String provinceName;

	/**
	 * Entries without an Id are skipped; a null array gives an empty list. fatherId names the
	 * level the list belongs to (0 for the top one), which the reply already chose.
	 */
	public static ArrayList<Province> a(JSONArrayPoxy array, int fatherId) {
		ArrayList<Province> list = new ArrayList<Province>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null && json.getStringOrNull("Id") != null) {
				Province province = new Province();
				province.provinceID = json.getStringOrNull("Id");
				province.provinceName = json.getStringOrNull("Name");
				list.add(province);
			}
		}
		return list;
	}

	public String getProvinceID() {
		return provinceID;
	}

	public String getProvinceName() {
		return provinceName;
	}
}
