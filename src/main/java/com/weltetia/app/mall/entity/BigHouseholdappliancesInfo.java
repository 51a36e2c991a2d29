/*
 * Serializable name and value pair for one large appliance specification option, set and read
 * through plain accessors.
 */
package com.weltetia.app.mall.entity;

import java.io.Serializable;

/**
 * 大家电规格实体类
 */
public class BigHouseholdappliancesInfo implements Serializable {
	/**
	* 大家电名
	*/
	private String name;
	
	/**
	* 大家电选项值
	*/
	private String value;
	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
