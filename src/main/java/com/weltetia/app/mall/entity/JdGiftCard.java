/*
 * Holds one gift card read from JSON. The fields are filled only when the object is not null and
 * the type is 0. parseList builds one card per array element and keeps only cards that have a card
 * number, so a card left empty by a null object or an unknown type is dropped.
 */
package com.weltetia.app.mall.entity;

import android.text.TextUtils;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;

import org.json.JSONException;

public class JdGiftCard {
	private String cardNo;
	private String faceValue;
	private String balance;
	private String fromTime;
	private String endTime;
	private String scope;

	/**
	 * For any type other than 0, or for a null object, every field stays null and every getter
	 * returns "".
	 */
	public JdGiftCard(JSONObjectProxy jsonObj, int type) {
		if (jsonObj != null) {
			switch (type) {
			case 0:
				setCardNo(jsonObj.getStringOrNull("cardNo"));
				setFaceValue(jsonObj.getStringOrNull("faceValue"));
				setBalance(jsonObj.getStringOrNull("balance"));
				setFromTime(jsonObj.getStringOrNull("fromTime"));
				setEndTime(jsonObj.getStringOrNull("endTime"));
				setScope(jsonObj.getStringOrNull("scope"));
				break;
			}
		}
	}

	/**
	 * Returns null, not an empty list, when the array is null. A JSONException ends the loop, and
	 * the cards kept before it are still returned.
	 */
	public static ArrayList<JdGiftCard> parseList(JSONArrayPoxy jsonArr, int type) {
		if (jsonArr == null) {
			return null;
		}
		ArrayList<JdGiftCard> list = new ArrayList<JdGiftCard>();

		try {
			for (int i = 0; i < jsonArr.length(); i++) {
				JdGiftCard temp = new JdGiftCard(jsonArr.getJSONObject(i), type);
				if (hasCardNo(temp)) {
					list.add(temp);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * getId returns "" for a null card number, so this rejects both a missing and an empty cardNo.
	 */
	private static boolean hasCardNo(JdGiftCard temp) {
		return !TextUtils.isEmpty(temp.getId());
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setFaceValue(String faceValue) {
		this.faceValue = faceValue;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getBalance() {
		return balance == null ? "" : balance;
	}

	public String getEndTime() {
		return endTime == null ? "" : endTime;
	}

	public String getFaceValue() {
		return faceValue == null ? "" : faceValue;
	}

	public String getFromTime() {
		return fromTime == null ? "" : fromTime;
	}

	/**
	 * The id is the card number.
	 */
	public String getId() {
		return cardNo == null ? "" : cardNo;
	}
	
	public String getScope() {
		return scope == null ? "" : scope;
	}



}
