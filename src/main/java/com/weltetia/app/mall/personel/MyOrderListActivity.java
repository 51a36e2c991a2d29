/*
 * Shows one list of orders and opens a detail screen for the chosen row. onCreate resolves the
 * function id and title from the intent. onResume decides whether to load again by comparing its
 * last load time with MyOrderDetailActivity.lastRefreshTime. A load goes through the loader from
 * createLoader, which subclasses replace. The loader sends the functionId request and hides the
 * empty view on start. On reply it either shows the empty view or builds an adapter and posts
 * itself to show it. checkDetail passes orderId and functionId on to MyOrderDetailActivity.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.processor.SimpleImageProcessor;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：the orders of functionId ("allOrdersFunctionList" when none is given); a row opens the
 * order detail.
 */
public class MyOrderListActivity extends MyActivity {

	View noDataView;
	AdapterView orderListView;
	String functionId;
	private int touchSlop;
	/**
	 * -1 is below lastRefreshTime whether that is still 0 or a past time, so the first onResume
	 * loads.
	 */
	private long loadTime = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_order_list_activity);
		Intent intent = getIntent();
		functionId = intent.getStringExtra("functionId");
		if (TextUtils.isEmpty(functionId)) {
			functionId = "allOrdersFunctionList";
		}
		String title = intent.getStringExtra("title");
		((StuanTitle) findViewById(R.id.order_list_title)).setTitleText(title != null ? title : getString(R.string.my_order));
		touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
		noDataView = findViewById(R.id.order_list_no_data);
		orderListView = (AdapterView) findViewById(R.id.order_list);
	}

	/**
	 * Loads on the first resume, and again after an order was cancelled.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Example: on the first resume, -1 < 0, so it loads and stores the current time. Later
		// resumes skip the load until a cancel stores a lastRefreshTime newer than that stored
		// time.
		if (loadTime < MyOrderDetailActivity.lastRefreshTime) {
			loadTime = System.currentTimeMillis();
			createLoader().load();
		}
	}

	OrderListLoader createLoader() {
		return new OrderListLoader();
	}

	/**
	 * 打开订单详情
	 */
	final void checkDetail(Product product) {
		Intent intent = new Intent(this, MyOrderDetailActivity.class);
		intent.putExtra("orderId", product.getOrderId());
		intent.putExtra("functionId", functionId);
		intent.putExtra("title", getString(R.string.order_info_detail));
		startActivityInFrame(intent);
	}

	/**
	 * A touch that moved past the touch slop is a scroll, not a tap.
	 */
	final boolean isMovedTooFar(float downX, float downY, float x, float y) {
		// Example with touchSlop 16: a move of (10, 20) gives 20 > 16 and counts as a scroll,
		// while (10, 12) stays a tap. A distance of exactly 16 is still a tap.
		return Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop;
	}

	/**
	 * Requests the orders and shows them, or the empty view when there are none.
	 */
	class OrderListLoader implements HttpGroup.OnAllListener, Runnable {

		final MyOrderListActivity activity = MyOrderListActivity.this;
		private MySimpleAdapter adapter;

		final void load() {
			HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
			httpSetting.setFunctionId(functionId);
			httpSetting.setEffect(1);
			httpSetting.setNotifyUser(true);
			httpSetting.setListener(this);
			getHttpGroupaAsynPool().add(httpSetting);
		}

		/**
		 * Overridden in MyOrderInfoListActivity. It is called from onEnd with a non-empty list,
		 * before anything is posted.
		 */
		MySimpleAdapter createAdapter(List orders) {
			MySimpleAdapter listAdapter = new OrderListAdapter(this, activity, orders, R.layout.order_list_item,
					new String[] { "productList" }, new int[] { R.id.product_gallery_order_layout }, orderListView);
			listAdapter.setViewBinder(new OrderListSubViewBinder(this, new GalleryImageProcessor()));
			return listAdapter;
		}

		void showEmpty() {
			post(new ShowOrderListEmptyRunnable(activity));
		}

		public void onStart() {
			post(new HideOrderListEmptyRunnable(activity));
		}

		public void onEnd(HttpGroup.HttpResponse response) {
			ArrayList<Product> orders = Product.toList(response.getJSONObject().getJSONArrayOrNull("orderList"), 0);
			// A null list (missing orderList) and an empty one both go to showEmpty, as errors do.
			// In those cases the list view keeps whatever adapter it already had.
			if (orders == null || orders.isEmpty()) {
				showEmpty();
				return;
			}
			adapter = createAdapter(orders);
			post(new HideOrderListLoadingRunnable(this));
			post(this);
		}

		public void onError(HttpGroup.HttpError error) {
			showEmpty();
		}

		public void onProgress(int max, int progress) {
		}

		public void run() {
			// The list is made visible here because the empty path never runs this.
			orderListView.setVisibility(View.VISIBLE);
			orderListView.setAdapter(adapter);
		}
	}

	/**
	 * 订单商品图片
	 */
	static class GalleryImageProcessor extends SimpleImageProcessor {
	}
}
