/*
 * Names a chosen service sku and the line or pack it joins.
 */
package com.weltetia.app.mall.entity.cart;

/**
 * 本次选中的一项延保：延保商品编号和它所属的商品或搭配购
 */
public interface YbSummary {

	String getSkuId();

	String getPackId();

	String getPackType();
}
