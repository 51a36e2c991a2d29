/*
 * Handles the strollChannel response from HomeShoppingSection.load. It parses guang_index_list
 * into JDShoppingModel entries; a non-empty list is passed to showShoppingList and marks the
 * section loaded. An error clears loaded, so loadIfNotLoaded will request again.
 */
package com.weltetia.app.mall.home.slide;

import com.weltetia.app.mall.entity.JDShoppingModel;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;

class ShoppingListListener implements HttpGroup.CustomOnAllListener {
	final HomeShoppingSection section;

	ShoppingListListener(HomeShoppingSection section) {
		this.section = section;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse httpResponse) {
		if (Log.D) {
			Log.d(HomeShoppingSection.TAG, " -->> onEnd getShoppingList()");
		}
		try {
			// A null body or a parse failure lands in the catch, and an empty list skips the
			// update; in both cases loaded stays true, as load() set it.
			final JSONObjectProxy jsonObject = httpResponse.getJSONObject();
			JSONArrayPoxy jsonArray = jsonObject
					.getJSONArrayOrNull("guang_index_list");
			final ArrayList<JDShoppingModel> list = JDShoppingModel
					.parseList(jsonArray);
			if (list != null && list.size() != 0) {
				section.showShoppingList(list);
				section.loaded = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		section.loaded = false;
		if (Log.D) {
			Log.d(HomeShoppingSection.TAG, " -->> onError getPanicBuyingList()");
		}
	}

	@Override
	public void onProgress(int progress, int max) {
	}

	@Override
	public void onStart() {
	}

}
