/*
 * Opens the product detail screen for a tapped list row. It passes the product id and a source tag
 * marking the recommended-sales origin, and starts the screen inside the section activity's frame.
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

class ProductClickListener implements AdapterView.OnItemClickListener {
	final SalesPromotionSection helper;

	ProductClickListener(SalesPromotionSection helper) {
		this.helper = helper;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Takes the adapter from the clicked list itself, so when headers wrap the adapter, the
		// position is resolved through that wrapper.
		Adapter listAdapter = (Adapter) parent.getAdapter(); 

		Product product = (Product) listAdapter.getItem(position);  
		Intent intent = new Intent(helper.activity, ProductDetailActivity.class);
		Bundle b = new Bundle();
		b.putLong("id", product.getId());
		intent.putExtras(b);
				
		SourceEntity source = new SourceEntity("recommend_sales_product", null);
		intent.putExtra("source", source);
		helper.activity.startActivityInFrame(intent);
	}
}
