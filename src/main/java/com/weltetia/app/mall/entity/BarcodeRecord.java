/*
 * Serializable record of one scanned barcode, holding its content and format and the matched
 * product once it is known.
 */
package com.weltetia.app.mall.entity;

import java.io.Serializable;

public class BarcodeRecord implements Serializable{
	
	private String content;
	private String format;
	private Product product;
	private String defaultProductName = "查询中...";
	
	public void setContent(String content) {
		this.content = content;
	}

	public void setDefaultProductName(String defaultProductName){
		this.defaultProductName = defaultProductName;
	}
	
	public String getContent() {
		return content;
	}

	public String getFormat() {
		return format;
	}

	public Product getProduct() {
		return product;
	}
	
	/**
	 * While product is null this returns defaultProductName, a placeholder that
	 * setDefaultProductName can replace.
	 */
	public String getProductName(){
		return product == null ? defaultProductName : product.getName();
	}

}
