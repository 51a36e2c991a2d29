/*
 * Shared state for the order being placed, kept in static fields. Every instance sees the same
 * data.
 */
package com.weltetia.app.mall.entity;

public class LastOrderInfo {
	public static UserInfo userInfo = new UserInfo();
	public static PaymentInfo paymentInfo = new PaymentInfo();
	public static InvoiceInfo invoiceInfo = new InvoiceInfo();
	public static YouHuiQuan youHuiQuan = new YouHuiQuan();
	public static double totalPrice;
	public static double freight;
	public static String orderKey;
	
	public boolean submitted = false;

	/**
	 * Building any instance replaces the four shared static objects and drops their previous
	 * contents. totalPrice, freight and orderKey are not reset.
	 */
	public LastOrderInfo() {
		userInfo = new UserInfo();
		paymentInfo = new PaymentInfo();
		invoiceInfo = new InvoiceInfo();
		youHuiQuan = new YouHuiQuan();
	}
}
