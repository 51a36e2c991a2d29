/*
 * Carries one cart sync body: the constructor used sets either the ware summary or the operation
 * list, and the other stays null.
 */
package com.weltetia.app.mall.entity.cart;

import java.util.ArrayList;

/**
 * 购物车同步请求：要加入的商品，要执行的操作，以及是否只需同步而不关心返回
 */
public class CartRequest {

	private CartSummary cartSummary;
	private ArrayList<CartOperation> operations;
	private Boolean noResponse;

	public CartRequest() {
	}

	public CartRequest(CartSummary cartSummary) {
		this.cartSummary = cartSummary;
	}

	/**
	 * Wraps the single operation in a new one-element list, so getOperations returns a list here
	 * too.
	 */
	public CartRequest(CartOperation operation) {
		this.operations = new ArrayList<CartOperation>();
		this.operations.add(operation);
	}

	public CartRequest(ArrayList<CartOperation> operations) {
		this.operations = operations;
	}

	public CartSummary getCartSummary() {
		return cartSummary;
	}

	public ArrayList<CartOperation> getOperations() {
		return operations;
	}

	public boolean isNoResponse() {
		// A flag that was never set reads as false.
		return noResponse != null && noResponse;
	}

	public void setNoResponse(Boolean noResponse) {
		this.noResponse = noResponse;
	}
}
