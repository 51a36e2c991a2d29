/*
 * Handles the recommend response. It parses "wareInfoList" into products, passing 4 to
 * Product.toList where the other listener passes 0, and queues each image missing from BitmapCache
 * on the service's handler. It then merges the products into the shared productList, using the
 * same productFlag scheme as CrazyMessageListener with 2 as its own marker, and it never recycles
 * cached bitmaps.
 */
package com.weltetia.app.mall.service;

import android.os.Message;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.bitmapcache.BitmapCache;

import java.util.ArrayList;


class RecommendResponseListener implements HttpGroup.OnEndListener {

	final RecommendRequestRunnable task;

	RecommendResponseListener(final RecommendRequestRunnable task) {
		this.task = task;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		ArrayList<Product> tempList = Product.toList(
				response.getJSONObject().getJSONArrayOrNull("wareInfoList"), 4);
		if(Log.D){
			Log.d("Temp", "updateWidget() mRecommandMessage -->> tempList.size()-->> "
					+ (tempList == null ? 0 : tempList.size()));
		}
		if (tempList != null && tempList.size() > 0) {
			for (Product p : tempList) {
				if(Log.D){
					Log.d("Temp", "updateWidget() mRecommandMessage -->> containsKeyBitmap-->> "
							+ BitmapCache.containsKey(p.getImageUrl()));
					Log.d("Temp", "updateWidget() mRecommandMessage -->> getBitmap-->> "
							+ BitmapCache.getBitmap(p.getImageUrl()));
				}
				// hand images that are not cached yet to the service's handler
				if (!BitmapCache.containsKey(p.getImageUrl())
						|| BitmapCache.getBitmap(p.getImageUrl()) == null) {
					final Message msg = task.service.handler
							.obtainMessage(4354,
									p.getImageUrl());
					task.service.handler.sendMessage(msg);
				}
			}
			if(Log.D){
				Log.d("Temp", "updateWidget() mRecommandMessage -->> productFlag-->> "
						+ task.service.productFlag);
			}
			// Flag 0 or 4 starts a new list marked 2. Flag 1 means the other listener's items are
			// present, so these are appended and the flag becomes 3. Any other flag leaves the
			// list unchanged.
			synchronized (task.service) {
				if (task.service.productFlag == 0
						|| task.service.productFlag == 4) {
					task.service.productList = new ArrayList<Product>();
					task.service.productList.addAll(tempList);
					task.service.productFlag = 2;
				} else if (task.service.productFlag == 1) {
					task.service.productList.addAll(tempList);
					task.service.productFlag = 3;
				}
			}
			
			// Any queued 4096 message is dropped before a new one is sent, so this path leaves
			// just one pending.
			task.service.handler.removeMessages(4096);
			task.service.handler.sendEmptyMessage(4096);
		}
	}
}
