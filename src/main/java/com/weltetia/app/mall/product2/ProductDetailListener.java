/*
 * Handles the product-detail reply, which creates or refreshes the loader's shared Product. It
 * reads "productInfo" and "imagePaths" from the reply and attaches the extra data stored under the
 * product id. It then advances the task and reports code 1. An HTTP error reports code 1 as false
 * and does not advance the task.
 */
package com.weltetia.app.mall.product2;

import com.weltetia.app.mall.data.local.ExtraDataStore;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONException;

class ProductDetailListener implements HttpGroup.OnAllListener{

	final ProductLoader.LoadTask.ProductDetailStep parent;
	ProductDetailListener( ProductLoader.LoadTask.ProductDetailStep step ) {
		parent = step;
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onProgress(int total, int got) {
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		try {
			if (Log.D) {
				Log.d( parent.task.loader.tag,
						" -->> QueryProductMyHandler :" + parent.task.loader.id);
			}

			JSONObjectProxy json = response.getJSONObject();

			JSONObjectProxy productInfo = json.getJSONObject( "productInfo" );
			JSONArrayPoxy imagePaths = json.getJSONArray("imagePaths");
			// The first reply builds the product, and later replies update the same instance in
			// place, so other steps keep a valid reference.
			if (parent.task.loader.product == null) {
				parent.task.loader.product = new Product(productInfo, imagePaths, 3);
			} else {
				parent.task.loader.product.update(productInfo, imagePaths, 3);
			}
			// Extra data is reattached on every reply, so local extras survive each refresh of the
			// server fields.
			parent.task.loader.product.setExtra( ExtraDataStore.load( parent.task.loader.productId ) );

		} catch (JSONException e1) {
			if (Log.D) {
				Log.d( parent.task.loader.tag, "JSONException -->> ", e1);
			}
		}

		// These calls sit outside the try, so a JSONException is only logged and the task still
		// advances and reports true.
		parent.task.doNext();
		// Success and failure both report code 1, with the result.
		parent.task.report( 1, true );
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		if (Log.E) {
			Log.e( parent.task.loader.tag, "productDetail error"  );
		}
		parent.task.report( 1, false );
	}

}
