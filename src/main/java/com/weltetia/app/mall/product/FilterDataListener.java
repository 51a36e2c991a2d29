/*
 * Receives the result of the filter-data request for ProductFilterActivity and calls
 * showFilterList on success and on error, so the filter list appears either way.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.utils.HttpGroup;

class FilterDataListener implements HttpGroup.OnAllListener {
	
	final ProductFilterActivity activity;
	
	FilterDataListener(ProductFilterActivity activity) {
	    this.activity = activity;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		// 保存返回的筛选数据
	    activity.filterDataJson = response.getJSONObject();
		activity.showFilterList();
		
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		// Nothing is stored on error, so filterDataJson keeps whatever value it already had.
		activity.showFilterList();
		
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onProgress(int progress, int max) {
		
	}

}
