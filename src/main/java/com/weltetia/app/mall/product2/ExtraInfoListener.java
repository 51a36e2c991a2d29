/*
 * Handles the reply to the extra-info step of a product load. It merges the response JSON into the
 * loader's shared product and reports code 3 to the owning task, true on success and false on an
 * HTTP error.
 */
package com.weltetia.app.mall.product2;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

/**
 * 
 * @Description: 获取商品额外信息
 */
class ExtraInfoListener implements HttpGroup.CustomOnAllListener {

	final ProductLoader.LoadTask.ExtraInfoStep parent;
	ExtraInfoListener(ProductLoader.LoadTask.ExtraInfoStep step) {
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
		// This calls update directly, so the product must already have been created by the detail
		// step.
		parent.task.loader.product.update( json, null, 15 );
		parent.task.report( 3, true );
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		parent.task.report( 3, false );
	}

}
