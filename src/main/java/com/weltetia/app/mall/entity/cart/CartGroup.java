/*
 * A read-only view of a grouped cart entry: its id, count, mode and items.
 */
package com.weltetia.app.mall.entity.cart;

import java.util.List;

/**
 * 一组一起结算的商品（搭配购），CartPack 即是它
 */
public interface CartGroup {

	String getId();

	int getCount();

	String getMode();

	List<? extends CartSkuSummary> getItems();
}
