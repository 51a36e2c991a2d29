/*
 * Opens ProductDetailActivity in the activity's frame for a tapped gallery product. The product id
 * goes in a bundle under "id", and a SourceEntity tagged "recommend_guang" goes under "source".
 */
package com.weltetia.app.mall.home.slide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;
import com.weltetia.app.mall.utils.Log;

class ShoppingProductClickListener implements AdapterView.OnItemClickListener {
	final HomeShoppingSection section;

	ShoppingProductClickListener(HomeShoppingSection section) {
		this.section = section;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A non-Product item throws ClassCastException here, because this listener has no catch,
		// unlike OrderItemClickListener.
		Product product = (Product) ((Adapter) parent.getAdapter())
				.getItem(position);
		Intent intent = new Intent(section.activity,
				ProductDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putLong("id", product.getId());
		intent.putExtras(bundle);
		intent.putExtra("source", new SourceEntity("recommend_guang", null));
		section.activity.startActivityInFrame(intent);
		if (Log.D) {
			Log.d("Temp", "setProductList onItemClick -->> "
					+ position);
			Log.d("Temp", "setProductList item.getId() -->> "
					+ product.getId());
		}
	}
}
