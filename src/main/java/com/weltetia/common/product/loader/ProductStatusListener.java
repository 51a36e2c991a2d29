/*
 * A one-method listener told of a product's status changes and their outcome.
 */
package com.weltetia.common.product.loader;

import com.weltetia.app.mall.entity.Product;

/**
 * 商品价格、库存、一键购等状态变化时回调：status 为完成的步骤
 */
public interface ProductStatusListener {
	void onStatusChanged(Product product, int status, boolean success);
}
