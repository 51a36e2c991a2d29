/*
 * A one-method callback through which product loading reports back.
 */
package com.weltetia.base.product.callback;

import com.weltetia.app.mall.entity.Product;

/**
 * 商品加载结果回调：code 为加载的步骤或结果（0 成功），flag 为该步是否成功
 */
public interface ProductCallback {
	void onResult(Product product, int code, boolean flag);
}
