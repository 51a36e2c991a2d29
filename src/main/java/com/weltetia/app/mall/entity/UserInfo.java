package com.weltetia.app.mall.entity;

import org.json.JSONObject;

/**
 * The receiver of the order being filled; its address object carries Name, Mobile and Where.
 * All null until an address is set.
 */
public class UserInfo {

	private JSONObject userAddr;

	public void setUserAddr(JSONObject userAddr) {
		this.userAddr = userAddr;
	}

	public JSONObject getUserAddr() {
		return userAddr;
	}

	public String getUserName() {
		return userAddr == null ? null : userAddr.optString("Name", null);
	}

	public String getUserMobile() {
		return userAddr == null ? null : userAddr.optString("Mobile", null);
	}
}
