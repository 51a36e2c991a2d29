/*
 * Handles the end of a product-list pull request. It reads the "carzyInfo" array from the response
 * and hands each product image that is not yet in BitmapCache to the owning service's handler. It
 * then merges the products into the service's shared productList while holding the service's
 * monitor. productFlag records which listener has filled the list, so this listener and
 * RecommendResponseListener can combine their results in either order.
 */
package com.weltetia.app.mall.service;

import android.os.Message;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.bitmapcache.BitmapCache;

import java.util.ArrayList;

class CrazyMessageListener implements HttpGroup.OnEndListener {

	final PullRequestRunnable holder;

	CrazyMessageListener(final PullRequestRunnable holder) {
		this.holder = holder;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		ArrayList<Product> tempList = Product.toList(
				response.getJSONObject().getJSONArrayOrNull("carzyInfo"), 0);
		if(Log.D){
			Log.d("Temp", "updateWidget() mCrazyMessage -->> tempList.size()-->> "
					+ (tempList != null ? tempList.size() : 0));
		}
		if (tempList != null && tempList.size() > 0) {
			// Flag 0 or 4 leads to the list being replaced below, so every cached bitmap is
			// recycled before the new images are requested.
			if (holder.service.productFlag == 0
					|| holder.service.productFlag == 4) {
				BitmapCache.recycleAll();
			}
			for (Product p : tempList) {
				if(Log.D){
					Log.d("Temp", "updateWidget() mCrazyMessage -->> containsKeyBitmap-->> "
							+ BitmapCache.containsKey(p.getImageUrl()));
					Log.d("Temp", "updateWidget() mCrazyMessage -->> getBitmap-->> "
							+ BitmapCache.getBitmap(p.getImageUrl()));
				}
				// hand images that are not cached yet to the service's handler
				if (!BitmapCache.containsKey(p.getImageUrl())
						|| BitmapCache.getBitmap(p.getImageUrl()) == null) {
					final Message msg = holder.service.handler.obtainMessage(4354,
							p.getImageUrl());
					holder.service.handler.sendMessage(msg);
				}
			}
			if(Log.D){
				Log.d("Temp", "updateWidget() mCrazyMessage -->> productFlag-->> "
						+ holder.service.productFlag);
			}
			// The flag check and list update run under the same lock that
			// RecommendResponseListener takes. For example, flag 2 (recommend items already
			// present) gets these items appended and becomes 3.
			synchronized (holder.service) {
				if (holder.service.productFlag == 0
						|| holder.service.productFlag == 4) {
					holder.service.productList = new ArrayList<Product>();
					holder.service.productList.addAll(tempList);
					holder.service.productFlag = 1;
				} else if (holder.service.productFlag == 2) {
					holder.service.productList.addAll(tempList);
					holder.service.productFlag = 3;
				} else {
					// For any other flag, items are added only when the list is empty, so a
					// repeated response does not duplicate entries.
					if (holder.service.productList.size() < 1) {
						holder.service.productList.addAll(tempList);
					}
				}
			}
			holder.service.handler.sendEmptyMessage(4096);
		}
	}
}
