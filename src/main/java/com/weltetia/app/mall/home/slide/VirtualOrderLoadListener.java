/*
 * Handles one list request for a loader. On success it hides loading and posts the parsed orders
 * as a ShowListRunnable through the activity; on error it only hides loading.
 */
package com.weltetia.app.mall.home.slide;

import com.weltetia.app.mall.entity.JdVirtualOrder;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

/**
 * 生活助手等列表的回复：条目在以functionId为名的数组中
 */
class VirtualOrderLoadListener implements HttpGroup.OnCommonListener {

	final VirtualOrderListLoader loader;
	private final String functionId;

	VirtualOrderLoadListener(VirtualOrderListLoader loader, String functionId) {
		this.loader = loader;
		this.functionId = functionId;
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams params) {
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		// hideLoading runs on both paths, so loading ends whether or not a list arrives.
		loader.hideLoading();
		loader.activity.post(new ShowListRunnable(this,
				JdVirtualOrder.parseList(response.getJSONObject().getJSONArrayOrNull(functionId))));
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		if (Log.D) {
			Log.d("VirtualOrderListLoader", functionId + " onError -->> " + error);
		}
		loader.hideLoading();
	}
}
