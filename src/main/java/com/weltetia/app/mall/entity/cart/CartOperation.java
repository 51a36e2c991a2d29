/*
 * Collects the skus and packs that one cart request acts on, plus its op code. It serializes them
 * as a CartSummary object with op added.
 */
package com.weltetia.app.mall.entity.cart;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次购物车操作：2 加入，3 修改，4 删除，5/6 选中/取消一项，7/8 全选/全不选
 */
public class CartOperation {

	private String op;
	private ArrayList<CartSkuSummary> skus = new ArrayList<CartSkuSummary>();
	private ArrayList<CartPackSummary> packs = new ArrayList<CartPackSummary>();

	public CartOperation(String op) {
		this.op = op;
	}

	public CartOperation(ArrayList<CartSkuSummary> skus, ArrayList<CartPackSummary> packs, String op) {
		this(op);
		// A null list leaves that side empty. The given lists are copied, so later changes to them
		// do not reach this operation.
		if (skus != null) {
			this.skus.addAll(skus);
		}
		if (packs != null) {
			this.packs.addAll(packs);
		}
	}

	public CartOperation(CartSkuSummary sku, CartPackSummary pack, String op) {
		this(op);
		if (sku != null) {
			skus.add(sku);
		}
		if (pack != null) {
			packs.add(pack);
		}
	}

	public JSONObject toJSONObject() throws JSONException {
		JSONObject json = new CartSummary(skus, packs).toJSONObject();
		// op is put after the summary is built, so it replaces any op key there; a null op removes
		// the key.
		json.put("op", op);
		return json;
	}
}
