package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A delivery address of the user's address book (keys Id, Name, Mobile, Where, Message).
 */
public class UserAddress implements Serializable {

	private Long id;
	private String name;
	private String mobile;
	private String where;
	private String message;

	public UserAddress(JSONObjectProxy json) {
		id = json.has("Id") ? json.optLong("Id") : null;
		name = json.getStringOrNull("Name");
		mobile = json.getStringOrNull("Mobile");
		where = json.getStringOrNull("Where");
		message = json.getStringOrNull("Message");
	}

	/**
	 * A null array gives an empty list, and null entries are skipped.
	 */
	public static ArrayList<UserAddress> parseList(JSONArrayPoxy array) {
		ArrayList<UserAddress> list = new ArrayList<UserAddress>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null) {
				list.add(new UserAddress(json));
			}
		}
		return list;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getWhere() {
		return where;
	}

	/** A note from the server about this address, e.g. that it needs completing. */
	public String getMessage() {
		return message;
	}

	/** Two addresses are the same when their ids are, so a reloaded list keeps the selection. */
	@Override
	public boolean equals(Object o) {
		return o instanceof UserAddress && id != null && id.equals(((UserAddress) o).id);
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
}
