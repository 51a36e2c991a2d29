/*
 * Handles the response to a row's product request from HomeShoppingSection.loadShoppingItemDetail.
 * When the JSON body has a non-empty wareInfoList, it converts it to products and binds them into
 * the row view given at construction. A missing body calls showError3. An empty or missing list
 * does nothing. Errors are only logged, and start and progress are ignored.
 */
package com.weltetia.app.mall.home.slide;

import android.view.View;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;

class HotSaleListener implements HttpGroup.CustomOnAllListener {
	final HomeShoppingSection section;
	/**
	 * The inflated home_shopping row whose gallery receives the products.
	 */
	private final View view;

	HotSaleListener(HomeShoppingSection section, View view) {
		this.section = section;
		this.view = view;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse httpResponse) {
		if (Log.D) {
			Log.d(HomeShoppingSection.TAG, "httpResponse.getJSONObject():"
					+ httpResponse.getJSONObject());
		}
		final JSONObjectProxy hotsaleListObjectProxy = httpResponse
				.getJSONObject();
		if (null != hotsaleListObjectProxy) {
			if (Log.D) {
				Log.d(HomeShoppingSection.TAG, "hotsaleListObjectProxy==== "
						+ hotsaleListObjectProxy.toString());
			}
			JSONArrayPoxy jsonArray = hotsaleListObjectProxy
					.getJSONArrayOrNull("wareInfoList");
			// A null array and an empty array both skip binding, which leaves the row's gallery
			// without an adapter.
			if (jsonArray != null && jsonArray.length() != 0) {
				final ArrayList<Product> plist = Product.toList(jsonArray, 23);
				section.bindProductList(view, plist);
			}
		} else {
			section.showError3();
		}
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		if (Log.D) {
			Log.d(HomeShoppingSection.TAG, "onError()");
		}
	}

	@Override
	public void onProgress(int progress, int max) {
	}

	@Override
	public void onStart() {
	}
}
