/*
 * Status listener that asks the activity to refresh product state.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.common.product.loader.ProductStatusListener;

/**
 * 商品状态为 4 时刷新
 */
class ProductStatusCallback implements ProductStatusListener {
	final ProductDetailActivity activity;

	ProductStatusCallback(final ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatusChanged(final Product product, final int status,
			final boolean tes) {
		// The refresh happens only for status 4. The product and the boolean argument are not
		// used.
		if (status == 4) {
			activity.refreshProductState();
		}
	}
}
