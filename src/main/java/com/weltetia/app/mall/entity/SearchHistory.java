/*
 * Holds one past search, with its word, date and id; toString prints all three.
 */
package com.weltetia.app.mall.entity;

import java.util.Date;

public class SearchHistory {
	private int id;
	private String word;
	private Date searchDate;
	
	public Date getSearchDate() {
		return searchDate;
	}
	public String getWord() {
		return word;
	}
	@Override
	public String toString() {
		return "SearchHistory [id=" + id + ", word=" + word + ", searchDate="
				+ searchDate + "]";
	}

}
