/*
 * Adapter for history product rows. MySimpleAdapter binds each row first; this class then sets a
 * striped background, fills the price fields from the Product at that position, and hides the
 * rating and comment count. All of these are set on every call because rows may come back recycled
 * through convertView.
 */
package com.weltetia.app.mall.more;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.display.ProductCartDisplay;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class ProductListAdapter extends MySimpleAdapter{
	final HistoryPageLoader owner;
	ProductListAdapter(HistoryPageLoader owner, MyActivity activity,
			List data, int resource, String[] from,
			int[] to) {
		super(activity, data, resource, from, to);
		this.owner = owner;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// After the base binding, position 0 gets the odd-row drawable and position 1 the even-row
		// one, because rows count from one on screen.
		View view = super.getView(position, convertView, parent);
		// 奇偶行不同背景
		if (position % 2 == 1)
			view.setBackgroundResource(R.drawable.product_list_even_row);
		else
			view.setBackgroundResource(R.drawable.product_list_odd_row);
		//设置商品价格
		Product productInfo = (Product) this.getItem(position);
		// The item at this position is cast to Product, so the data list must hold Products.
		// ProductCartDisplay supplies the market price text.
		ProductCartDisplay productCart = new ProductCartDisplay(owner.activity, productInfo);
		
		TextView jdPriceTextView = (TextView) view.findViewById(R.id.product_item_jdPrice);
		TextView martPriceTextView = (TextView) view.findViewById(R.id.product_item_martPrice);
		// An empty price string leaves the field blank instead of being formatted into the price
		// resource.
		jdPriceTextView.setText(TextUtils.isEmpty(productInfo.getJdPrice())?"":owner.activity.getString(R.string.pg_home_jdpirce, productInfo.getJdPrice()));
		martPriceTextView.setText(productCart.getMarketPrice());
		
		//隐藏商品打分及评论数
		RatingBar scoreRatingBar = (RatingBar) view.findViewById(R.id.product_item_score);
		TextView commentNumberTextView = (TextView) view.findViewById(R.id.product_item_commentNumber);
		// Hidden on every call so that a recycled row never shows them.
		scoreRatingBar.setVisibility(View.GONE);
		commentNumberTextView.setVisibility(View.GONE);
		return view;
	}

}
