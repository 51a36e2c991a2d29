/*
 * Specializes the order list screen by overriding createLoader. Its loader builds an
 * OrderInfoListAdapter with an OrderInfoSubViewBinder for each row's product gallery, and shows
 * the empty state through ShowOrderInfoListRunnable. onCreate adds a title click listener after
 * the base class has set the title text.
 */
package com.weltetia.app.mall.personel;

import android.os.Bundle;

import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

import java.util.List;

/**
 * 订单状态速查、待付款订单、全部订单: the order list of the functionId extra, whose rows offer
 * payment (待付款) or tracking.
 */
public class MyOrderInfoListActivity extends MyOrderListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((StuanTitle) findViewById(R.id.order_list_title)).setOnTitleClickListener(new MyOrderInfoBackListener(this));
	}

	@Override
	OrderListLoader createLoader() {
		return new OrderListLoader();
	}

	class OrderListLoader extends MyOrderListActivity.OrderListLoader {

		final MyOrderInfoListActivity activity = MyOrderInfoListActivity.this;
		/**
		 * Captured when the loader is built in onResume, after onCreate has filled functionId, so
		 * it holds the resolved function id.
		 */
		final String orderType = functionId;

		@Override
		MySimpleAdapter createAdapter(List orders) {
			MySimpleAdapter listAdapter = new OrderInfoListAdapter(this, activity, orders, R.layout.order_list_item,
					new String[] { "productList" }, new int[] { R.id.product_gallery_order_layout }, orderListView);
			listAdapter.setViewBinder(new OrderInfoSubViewBinder(this, new GalleryImageProcessor()));
			return listAdapter;
		}

		@Override
		void showEmpty() {
			post(new ShowOrderInfoListRunnable(this));
		}
	}
}
