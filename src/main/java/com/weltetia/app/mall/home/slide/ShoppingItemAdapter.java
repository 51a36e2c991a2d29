/*
 * Looping gallery adapter for hot-sale products. It takes each row from its superclass and adds a
 * price line made of the home_shopping_price_symbol string followed by getJdPrice.
 */
package com.weltetia.app.mall.home.slide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.CirculationGalleryAdapter;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.List;

class ShoppingItemAdapter extends CirculationGalleryAdapter {
	final HomeShoppingSection section;
	/**
	 * Counts back-to-back getView calls for position 0; any other position resets it to 0.
	 */
	private int pageCount;

	ShoppingItemAdapter(HomeShoppingSection section, MyActivity activity,
			List data, int resource, String[] from, int[] to) {
		super(activity, data, resource, from, to);
		this.section = section;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (Log.D) {
			Log.d(HomeShoppingSection.TAG, "setShoppingList position-->> " + position);
		}
		if (position == 0) {
			pageCount++;
		} else {
			pageCount = 0;
		}
		// A row is rebuilt when convertView is null or pageCount is at most 1. For positions 0, 0,
		// 0, pageCount goes 1, 2, 3, so the second and third calls return a non-null convertView
		// unchanged.
		if (pageCount <= 1 || convertView == null) {
			convertView = super.getView(position, convertView, parent);
			Product product = (Product) getItem(position);
			((TextView) convertView.findViewById(R.id.shopping_price))
					.setText(section.activity
							.getString(R.string.home_shopping_price_symbol)
							+ product.getJdPrice());
		}
		return convertView;
	}
}
