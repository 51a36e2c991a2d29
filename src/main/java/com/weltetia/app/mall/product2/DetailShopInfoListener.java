/*
 * Handles the reply to the shop-info step of a product load. It merges the response JSON into the
 * loader's shared product and reports code 2 to the owning task, true on success and false on an
 * HTTP error.
 */
package com.weltetia.app.mall.product2;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

/**
 * 
 * @Description: 获取商品店铺信息
 *
 */
class DetailShopInfoListener implements HttpGroup.CustomOnAllListener{

	final ProductLoader.LoadTask.ShopInfoStep parent;
	DetailShopInfoListener(ProductLoader.LoadTask.ShopInfoStep step) {
		this.parent = step;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onProgress(int total, int got) {
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		JSONObjectProxy json = response.getJSONObject();

		// Unlike the detail step, this never creates the product, so it must already exist when
		// this reply arrives.
		parent.task.loader.product.update( json, null, 18 );

		parent.task.report( 2, true );
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		parent.task.report( 2, false );
	}

}
