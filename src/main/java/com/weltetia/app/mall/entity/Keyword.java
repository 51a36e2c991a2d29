/*
 * Search keyword with its result count. The count can also be returned as display text.
 */
package com.weltetia.app.mall.entity;

public class Keyword {
	private String name;
	private Integer count;

	public Integer getCount() {
		return count;
	}

	/**
	 * Appends the results suffix to the count. For example, 12 gives "12条结果", and a null count
	 * gives null.
	 */
	public String getCountString() {
		return count == null ? null : count + "条结果";
	}

	public String getName() {
		return name;
	}
}
