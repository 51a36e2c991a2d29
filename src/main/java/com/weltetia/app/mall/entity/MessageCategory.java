/*
 * Message category read from JSON with lenient readers, so construction never throws on missing
 * keys. parseList builds the list, and the subscribe flag counts as on only when it equals 1.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;

public class MessageCategory {
	private String name;
	private String type;
	private String typeId;
	private Integer subscribe;

	public MessageCategory(JSONObjectProxy jsonObj) {
		setType(jsonObj.getStringOrNull("type"));
		setName(jsonObj.getStringOrNull("name"));
		// The type id is read from the key "TYPE_ID_KEY".
		setTypeId(jsonObj.getStringOrNull("TYPE_ID_KEY"));
		setIsSubcribe(jsonObj.getIntOrNull("isSubcribe"));
	}

	/**
	 * Null, empty or missing array elements are skipped, so the result may hold fewer entries than
	 * the array.
	 */
	public static ArrayList<MessageCategory> parseList(JSONArrayPoxy jsonArr) {
		ArrayList<MessageCategory> list = new ArrayList<MessageCategory>();
		if (jsonArr == null || jsonArr.length() <= 0) {
			return list;
		}
		for (int i = 0; i < jsonArr.length(); i++) {
			JSONObjectProxy jo = jsonArr.getJSONObjectOrNull(i);
			if (jo != null && jo.length() > 0) {
				list.add(new MessageCategory(jo));
			}
		}
		return list;
	}

	public void setIsSubcribe(Integer subcribe) {
		this.subscribe = subcribe;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	/**
	 * Both null and any value other than 1 count as not subscribed.
	 */
	public boolean isSubscribed() {
		return subscribe != null && subscribe.intValue() == 1;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * A null flag is stored as 0 on the first call, so this getter changes state and never returns
	 * null.
	 */
	public Integer getIsSubcribe() {
		if (subscribe == null) {
			subscribe = 0;
		}
		return subscribe;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getTypeId() {
		return typeId;
	}
}
