/*
 * Handles the miaoShaList response used when autoScroll is on. Each sale area's ware list is
 * flattened in order into controller.products, the ticker restarts from zero, the message, help
 * URL and list are stored in the bundle, and the first product is loaded. Errors clear loaded so
 * the next resume retries.
 */
package com.weltetia.app.mall.home;

import android.os.Bundle;

import com.weltetia.app.mall.entity.MiaoSha;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;
import java.util.List;

class PanicBuyingListListener implements HttpGroup.CustomOnAllListener {

	final PanicBuyingController controller;
	
	PanicBuyingListListener(PanicBuyingController controller) {
		this.controller = controller;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse paramHttpResponse) {
		
		if(Log.D) {
			Log.d("PanicBuying", " -->> onEnd getPanicBuyingList()");
		}
		
		try {
			// 获取结果
			JSONArrayPoxy jsonMiaoShaArea = paramHttpResponse.getJSONObject().getJSONArrayOrNull("miaoShaList");
			// 获取内容
			String message = paramHttpResponse.getJSONObject().getStringOrNull("message");
			
			String url  = paramHttpResponse.getJSONObject().getStringOrNull("url");
			
			List<MiaoSha> miaoShaList = MiaoSha.toList(jsonMiaoShaArea);
				
			// A null parsed list leaves everything untouched; a non-null one replaces products
			// even if it ends up empty.
			if (miaoShaList != null) {
				
				controller.elapsedSeconds = 0L;
				// Removing before posting keeps one tick chain, so elapsedSeconds grows by one per
				// second.
				controller.refreshHandler.removeCallbacks(controller.tickRunnable);
				controller.refreshHandler.postDelayed(controller.tickRunnable, 1000);
				
				controller.products = new ArrayList<Product>();
		        
				// Areas holding 2 and 3 wares give 5 products, with the first ware of the first
				// area shown; a null ware list throws and is printed.
				for (int i = 0; i < miaoShaList.size(); i++) {
					
					List<Product> tempList = miaoShaList.get(i).getWareInfoList();
			        
			        for (int j = 0; j < tempList.size(); j++) {
			        	
			        	controller.products.add(tempList.get(j));
					}
				}
				
				if (Log.D) {
					Log.d("PanicBuying", " -->> productList size = " + controller.products.size());
				}
				
				// An empty flattened list stops the ticker and clears loaded, as an error does,
				// so that the next resume sends the request again.
				if (controller.products.isEmpty()) {
					controller.refreshHandler.removeCallbacks(controller.tickRunnable);
					controller.loaded = false;
					return;
				}
				
				Product product = controller.products.get(0);
				
				controller.bundle = new Bundle();
				controller.bundle.putString("message", message);
				controller.bundle.putString("helpUrl", url);
				
				// temp holds the whole product list as its single element.
				ArrayList temp = new ArrayList();
		        temp.add(controller.products);
				controller.bundle.putParcelableArrayList("products", temp);
				
				controller.loadProduct(product);
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onError(HttpGroup.HttpError paramHttpError) {
		
		if(Log.D) {
			Log.d("PanicBuying", " -->> onError getPanicBuyingList()");
		}
		
		controller.loaded = false;
	}

	@Override
	public void onProgress(int paramInt1, int paramInt2) {

	}

}
