/*
 * Product id, name and price, each returned as "" instead of null. The price is kept as a string.
 */
package com.weltetia.app.mall.entity;

public class JdCartItemInfo {
	private String prodID;
	private String prodName;
	private String prodPrice;

	public String getProdID() {
		return prodID == null ? "" : prodID;
	}

	public String getProdName() {
		return prodName == null ? "" : prodName;
	}
	
	public String getProdPrice() {
		return prodPrice == null ? "" : prodPrice;
	}
}
