/*
 * Handles the province-list step. It reads the "provinces" array, passes it with 0 to Province.a
 * and stores the result on the shared product. Parse errors, HTTP errors and successes all call
 * doNext, and none of them reports a result code.
 */
package com.weltetia.app.mall.product2;

import com.weltetia.app.mall.entity.Province;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONException;

class ProvinceListener implements HttpGroup.OnAllListener{

	final ProductLoader.LoadTask.ProvinceStep parent;
	ProvinceListener( ProductLoader.LoadTask.ProvinceStep step ) {
		this.parent = step;
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onProgress(int total, int got) {
	}

	@Override
	public void onEnd( HttpGroup.HttpResponse response ) {
		try {
			
			// save
			JSONArrayPoxy array = response.getJSONObject().getJSONArray( "provinces" );
			// A missing array leaves the product's province unchanged but still advances the task.
			if ( array!=null ) {
				parent.task.loader.product.setProvince( Province.a( array, 0 ) );
			}

		} catch (JSONException e1) {
			if (Log.V) {
				Log.v( parent.task.loader.tag, "JSONException -->> ", e1);
			}
		}

		parent.task.doNext();
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		// Advancing on failure keeps a failed province request from stalling the later steps.
		parent.task.doNext();
	}

}
