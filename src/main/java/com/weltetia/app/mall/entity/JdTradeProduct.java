/*
 * Base class with protected product id, name and price fields that subclasses such as JdCartInfo
 * inherit. Each getter returns "" instead of null.
 */
package com.weltetia.app.mall.entity;

public class JdTradeProduct {
	protected String prodID;
	protected String prodName;
	protected String prodPrice;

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
