/*
 * Handles the stock-status step. It copies "stockStatus" and "flag" from the reply onto the shared
 * product through the OrNull getters, advances the task and reports code 1 as true. An HTTP error
 * only advances the task and reports nothing.
 */
package com.weltetia.app.mall.product2;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

/**
 * 
 * @Description: 获取商品库存状态
 */
class StockStatusListener implements HttpGroup.OnAllListener{

	final ProductLoader.LoadTask.StockStatusStep parent;
	StockStatusListener( ProductLoader.LoadTask.StockStatusStep step ) {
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
		// The product must already exist, because this step never creates it.
		parent.task.loader.product.setStockStatus( json.getStringOrNull("stockStatus") );
		parent.task.loader.product.setFlag( json.getBooleanOrNull( "flag" ) );
		parent.task.doNext();
		// This uses the same code 1 as the detail step, so the task receives code 1 from both
		// steps.
		parent.task.report( 1, true );
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		parent.task.doNext();
	}

}
