package com.weltetia.app.mall.entity;

import org.json.JSONObject;

/**
 * The invoice chosen for the order being filled (keys IdInvoiceType, IdInvoiceHeaderType,
 * IdInvoiceContentsType, IdInvoiceContentTypeBook, InvoiceTitle); null until one is set.
 */
public class InvoiceInfo {

	private JSONObject invoiceInfo;

	public void setInvoiceInfo(JSONObject invoiceInfo) {
		this.invoiceInfo = invoiceInfo;
	}

	public JSONObject getInvoiceInfo() {
		return invoiceInfo;
	}
}
