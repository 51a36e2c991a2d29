/*
 * Copies one city's fields out of a JSON object at construction. optInt and optLong give 0 for
 * missing or non-numeric keys, so a city without townId has townId 0, while a missing name stays
 * null.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.io.Serializable;

/**
 * A city of a ProvinceMode1 (keys cityId, cityCode, townId, name).
 */
public class CityMode1 implements Serializable {

	private int cityId;
	private long cityCode;
	private long townId;
	private String name;

	public CityMode1(JSONObjectProxy json) {
		cityId = json.optInt("cityId");
		cityCode = json.optLong("cityCode");
		townId = json.optLong("townId");
		name = json.getStringOrNull("name");
	}

	public int getCityId() {
		return cityId;
	}

	public long getCityCode() {
		return cityCode;
	}

	public long getTownId() {
		return townId;
	}

	public String getName() {
		return name;
	}
}
