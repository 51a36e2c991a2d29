/*
 * Builds flash-sale rounds from a reply: toList makes one MiaoSha for each non-null entry, and
 * each one turns wareInfoList into products and picks the object its two countdowns are read from.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * One flash-sale round: its wares (wareInfoList) and the ms until it starts and ends
 * (startRemainTime, endRemainTime), read from the round or else from its first ware.
 */
public class MiaoSha {

	private Long startRemainTime;
	private Long endRemainTime;
	private List<Product> wareInfoList;

	public MiaoSha(JSONObjectProxy json) {
		JSONArrayPoxy wares = json.getJSONArrayOrNull("wareInfoList");
		wareInfoList = Product.toList(wares, 17);
		// The times are read from the round when it has endRemainTime or no wareInfoList, and
		// otherwise from its first ware: for example,
		// {wareInfoList:[{startRemainTime:5000,endRemainTime:9000}]} gives a start of 5000 and an
		// end of 9000.
		JSONObjectProxy times = json.has("endRemainTime") || wares == null ? json : wares.getJSONObjectOrNull(0);
		// A countdown missing from the chosen object, or a null first ware, leaves the field null
		// rather than 0.
		if (times != null && times.has("startRemainTime")) {
			startRemainTime = times.optLong("startRemainTime");
		}
		if (times != null && times.has("endRemainTime")) {
			endRemainTime = times.optLong("endRemainTime");
		}
	}

	public static List<MiaoSha> toList(JSONArrayPoxy array) {
		List<MiaoSha> list = new ArrayList<MiaoSha>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null) {
				list.add(new MiaoSha(json));
			}
		}
		return list;
	}

	public Long getStartRemainTime() {
		return startRemainTime;
	}

	public Long getEndRemainTime() {
		return endRemainTime;
	}

	public List<Product> getWareInfoList() {
		return wareInfoList;
	}
}
