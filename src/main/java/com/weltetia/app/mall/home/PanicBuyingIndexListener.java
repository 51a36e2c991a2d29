/*
 * Handles the single-item indexMiaoSha response used when autoScroll is off. A non-empty result
 * restarts the ticker from zero and loads the first product with the response's message attached.
 * An error clears loaded so the next resume requests again.
 */
package com.weltetia.app.mall.home;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;

class PanicBuyingIndexListener implements HttpGroup.CustomOnAllListener {
	
	final PanicBuyingController controller;
	
	PanicBuyingIndexListener(PanicBuyingController controller) {	
		this.controller = controller;
	}
	
	@Override
	public void onEnd(HttpGroup.HttpResponse paramHttpResponse) {
		if(Log.D) {
			Log.d("PanicBuying", " -->> onEnd getPanicBuying()");
		}
		try {
			// 获取结果
			JSONArrayPoxy jsonMiaoShaArea = paramHttpResponse.getJSONObject().getJSONArrayOrNull("indexMiaoSha");
			// 获取内容
			String message = paramHttpResponse.getJSONObject().getStringOrNull("message");
			
			// A null or empty result changes nothing, leaving loaded and the ticker as they were.
			ArrayList<Product> products = Product.toList(jsonMiaoShaArea, 17);
			
			if (products != null && products.size() > 0) {
				
				controller.elapsedSeconds = 0L;
				// Removing before posting keeps a single tick chain; two chains would add two
				// seconds per second to elapsedSeconds.
				controller.refreshHandler.removeCallbacks(controller.tickRunnable);
				controller.refreshHandler.postDelayed(controller.tickRunnable, 1000);
				Product product = products.get(0);
				
				product.setMessage(message);
			
				controller.loadProduct(product);
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {}

	@Override
	public void onError(HttpGroup.HttpError paramHttpError) {
		
		if(Log.D) {
			Log.d("PanicBuying", " -->> onError getPanicBuying()");
		}
		controller.loaded = false;
	}

	@Override
	public void onProgress(int paramInt1, int paramInt2) {

	}
}
