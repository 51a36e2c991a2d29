/*
 * Links an added service's sku to the line or pack that owns it.
 */
package com.weltetia.app.mall.entity.cart;

/**
 * 上次选中（已在购物车中）的一项延保，以及它所属的商品或搭配购
 */
public interface YbSelectedPack {

	YbPackSku getSku();

	String getPackId();

	String getPackType();
}
