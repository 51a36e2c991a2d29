/*
 * Gives a service line's sku id and count; CartYbDetail implements it.
 */
package com.weltetia.app.mall.entity.cart;

/**
 * 购物车里已加的一个延保商品
 */
public interface YbPackSku {

	String getSkuId();

	int getNum();
}
