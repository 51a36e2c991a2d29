/*
 * Binds cart rows for ShoppingCartNewActivity on top of CartListAdapter's band layout. Each row
 * layout holds both a single-item section and a pack section. getView shows one section and hides
 * the other according to getViewType, tags the row with its model object, and hands binding to the
 * activity's static bindSingleItem or bindPackItem helpers.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.view.ViewGroup;

import com.weltetia.app.mall.entity.cart.CartItemInfo;
import com.weltetia.app.mall.entity.cart.CartPack;
import com.weltetia.app.mall.entity.cart.CartYbDetail;
import com.weltetia.app.stmall.R;

class NewCartItemAdapter extends CartListAdapter {

	final ShoppingCartNewActivity activity;
	// 正在选择赠品的搭配购
	CartPack currentPack;
	
	NewCartItemAdapter(ShoppingCartNewActivity activity, int layoutRes) {
		super(layoutRes);
		this.activity = activity;		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are reused when offered, so every branch below must set the visibility of both
		// sections.
		if (convertView == null) {
			convertView = super.getView(position, convertView, parent);
		}

		View packView = null;
		View singleItem = null;
		singleItem = convertView.findViewById(R.id.product_single_layout);
		packView = convertView.findViewById(R.id.product_pack_layout);

        switch (getViewType(position)) {
		case 0:
			singleItem.setVisibility(View.VISIBLE);
			packView.setVisibility(View.GONE);
			// Bands 0 and 1 share the single-item layout but differ in model type: YbDetails
			// entries are CartYbDetail, and CartItems entries are CartItemInfo.
			CartYbDetail sku = (CartYbDetail) getItem(position);
			convertView.setTag(sku);
			ShoppingCartNewActivity.bindSingleItem(activity, sku, singleItem, position);
			break;
		case 1:
			singleItem.setVisibility(View.VISIBLE);
			packView.setVisibility(View.GONE);
			CartItemInfo item = (CartItemInfo) getItem(position);
			convertView.setTag(item);
			ShoppingCartNewActivity.bindSingleItem(activity, item, singleItem, position);
			break;
		case 2:
            singleItem.setVisibility(View.GONE);
            packView.setVisibility(View.VISIBLE);
            CartPack packinfo = (CartPack) getItem(position);
            convertView.setTag(packinfo);
            ShoppingCartNewActivity.bindPackItem(activity, packinfo, packView);
            break;
		// A position past the data returns the row unbound and untagged, left as inflated or as it
		// was last bound.
		default:
			break;
		}

		return convertView;
	}
}
