package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A province of the ware's stock regions with its cities (keys provinceId, name, cities).
 */
public class ProvinceMode1 implements Serializable {

	private int provinceId;
	private String name;
	private ArrayList<CityMode1> children = new ArrayList<CityMode1>();

	/**
	 * A null array gives an empty list, and null entries are skipped. fatherId is the level (0
	 * for provinces) and product the ware the regions belong to; the list is the caller's to set.
	 */
	public static ArrayList<ProvinceMode1> parseList(JSONArrayPoxy array, int fatherId, Product product) {
		ArrayList<ProvinceMode1> list = new ArrayList<ProvinceMode1>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null) {
				ProvinceMode1 province = new ProvinceMode1();
				province.provinceId = json.optInt("provinceId");
				province.name = json.getStringOrNull("name");
				JSONArrayPoxy cities = json.getJSONArrayOrNull("cities");
				for (int j = 0; cities != null && j < cities.length(); j++) {
					JSONObjectProxy city = cities.getJSONObjectOrNull(j);
					if (city != null) {
						province.children.add(new CityMode1(city));
					}
				}
				list.add(province);
			}
		}
		return list;
	}

	/** The position of the city in getChildren(), or null when it is not there. */
	public Integer getCityIndex(int cityId) {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).getCityId() == cityId) {
				return i;
			}
		}
		return null;
	}

	public ArrayList<CityMode1> getChildren() {
		return children;
	}

	public String getName() {
		return name;
	}

	public int getProvinceId() {
		return provinceId;
	}
}
