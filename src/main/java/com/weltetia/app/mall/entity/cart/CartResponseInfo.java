/*
 * Builds a serializable cart snapshot from the "cartInfo" JSON: a count, three price strings, and
 * lists of service lines, plain lines and packs, each parsed by its own class. The other getters
 * regroup these lists: all single lines together, packs split by type "4" into suits and the rest,
 * and Product or Pack objects carrying only id and name. The lists are filled once in the
 * constructor, and the plain getters return the fields themselves.
 */
package com.weltetia.app.mall.entity.cart;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.weltetia.app.mall.entity.Pack;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.JSONObjectProxy;

/**
 * 购物车内容：带延保的商品、普通商品、搭配购，总件数和金额。结算时整体传给填写订单页
 */
public class CartResponseInfo implements Serializable {

	private int totalCount;
	private String totalPrice;
	private String deduction;
	private String rePrice;
	private ArrayList<CartYbDetail> ybDetails = new ArrayList<CartYbDetail>();
	private ArrayList<CartItemInfo> cartItems = new ArrayList<CartItemInfo>();
	private ArrayList<CartPack> cartPacks = new ArrayList<CartPack>();

	public CartResponseInfo(JSONObject json) {
		// A missing "Num" gives 0, and a missing "Price" object leaves all three price strings
		// null.
		this.totalCount = json.optInt("Num");
		JSONObject price = json.optJSONObject("Price");
		if (price != null) {
			totalPrice = price.optString("totalPrice");
			deduction = price.optString("deduction");
			rePrice = price.optString("rePrice");
		}
		JSONArray array = json.optJSONArray("ybDetails");
		for (int i = 0; array != null && i < array.length(); i++) {
			// Service lines sit outside any pack, so no pack id or type is passed. Their service
			// groups are then keyed by the line's own id.
			ybDetails.add(new CartYbDetail(array.optJSONObject(i), null, null));
		}
		array = json.optJSONArray("skus");
		for (int i = 0; array != null && i < array.length(); i++) {
			cartItems.add(new CartItemInfo(array.optJSONObject(i)));
		}
		array = json.optJSONArray("packs");
		for (int i = 0; array != null && i < array.length(); i++) {
			cartPacks.add(new CartPack(array.optJSONObject(i)));
		}
	}

	public int getTotalCount() {
		return totalCount;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getDeduction() {
		return deduction;
	}

	public String getRePrice() {
		return rePrice;
	}

	public ArrayList<CartYbDetail> getYbDetails() {
		return ybDetails;
	}

	public ArrayList<CartItemInfo> getCartItems() {
		return cartItems;
	}

	public ArrayList<CartPack> getCartPacks() {
		return cartPacks;
	}

	/**
	 * 所有单品（带延保的和普通的）
	 */
	public ArrayList<CartSkuSummary> getSkuSummaries() {
		ArrayList<CartSkuSummary> list = new ArrayList<CartSkuSummary>(ybDetails);
		list.addAll(cartItems);
		return list;
	}

	/**
	 * 按商品计数的搭配购（满赠等）
	 */
	public ArrayList<CartPackSummary> getPackSummaries() {
		return packs(false);
	}

	/**
	 * 整体计数的套装（类型 "4"）
	 */
	public ArrayList<CartPackSummary> getSuitSummaries() {
		return packs(true);
	}

	private ArrayList<CartPackSummary> packs(boolean suit) {
		ArrayList<CartPackSummary> list = new ArrayList<CartPackSummary>();
		for (CartPack pack : cartPacks) {
			// A pack goes to the suit list only when its type equals "4", and a null type counts
			// as non-suit. Example: types "4", "1" and null give one suit and two packs.
			if ("4".equals(pack.getType()) == suit) {
				list.add(pack);
			}
		}
		return list;
	}

	/**
	 * 单品和搭配购里的商品，用于本地购物车表
	 */
	public ArrayList<Product> getProductList() {
		ArrayList<Product> list = new ArrayList<Product>();
		ArrayList<CartYbDetail> lines = new ArrayList<CartYbDetail>(ybDetails);
		lines.addAll(cartItems);
		for (CartPack pack : cartPacks) {
			lines.addAll(pack.getSkus());
		}
		for (CartYbDetail line : lines) {
			Product product = new Product();
			// An id that is not a decimal number makes Long.valueOf throw NumberFormatException,
			// which aborts the whole list.
			product.setId(Long.valueOf(line.getId()));
			product.setName(line.getName());
			list.add(product);
		}
		return list;
	}

	public ArrayList<Pack> getPackList() {
		ArrayList<Pack> list = new ArrayList<Pack>();
		for (CartPack cartPack : cartPacks) {
			JSONObjectProxy json = new JSONObjectProxy();
			try {
				json.put("Id", cartPack.getId()).put("Name", cartPack.getName());
			} catch (JSONException e) {
				// A pack whose id or name cannot be put into the JSON is skipped rather than
				// failing the list.
				continue;
			}
			list.add(new Pack(json));
		}
		return list;
	}
}
