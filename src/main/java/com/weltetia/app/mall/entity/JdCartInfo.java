/*
 * Shopping cart that adds an item list, an item count and an amount to the inherited product
 * fields. It starts with no items and both totals at zero.
 */
package com.weltetia.app.mall.entity;

import java.util.ArrayList;

public class JdCartInfo extends JdTradeProduct {
	private ArrayList<JdCartItemInfo> cartItems;
	private int itemCount;
	private double amount;

	public JdCartInfo() {
		cartItems = new ArrayList<JdCartItemInfo>();
		itemCount = 0;
		amount = 0.0;
	}

	/**
	 * Returns the list held by this cart itself, so callers who add to it change this cart.
	 */
	public ArrayList<JdCartItemInfo> getAllCartItems() {
		return cartItems;
	}
}
