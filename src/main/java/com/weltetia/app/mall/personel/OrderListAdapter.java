package com.weltetia.app.mall.personel;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

/**
 * Binds each row of the order list: order id, price, date and status, plus a track button, a row
 * click and a touch listener on the product gallery. The data comes from the owning loader's
 * activity. Click handlers store only the list view and row position and look the Product up again
 * when they fire. Tapping the gallery is handled by OrderGalleryTouchListener, which lets the
 * gallery keep scrolling.
 */
class OrderListAdapter extends MySimpleAdapter {

	final MyOrderListActivity.OrderListLoader owner;

	/**
	 * @param context
	 * @param data
	 * @param resource
	 * @param from
	 * @param to
	 */
	OrderListAdapter(MyOrderListActivity.OrderListLoader owner, MyActivity context, List data, int resource, String[] from, int[] to, AdapterView listView) {
		super(context, data, resource, from, to);
		this.owner = owner;
		listView$ = listView;
	}

	private final AdapterView	listView$;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (Log.D) {
			Log.d("MyOrderListActivity", " createAdapter -->> getView");
		}

		// The base class binds the mapped fields first; the views are then looked up and adjusted
		// on the returned row view.
		View posView = super.getView(position, convertView, parent);
		Product product = (Product) getItem(position);
		TextView orderId = (TextView) posView.findViewById(R.id.order_item_Text);
		TextView orderPrice = (TextView) posView.findViewById(R.id.order_item_totalPrice);
		TextView orderDate = (TextView) posView.findViewById(R.id.order_item_subtime);
		TextView status = (TextView) posView.findViewById(R.id.order_item_status);
		Button track_button = (Button) posView.findViewById(R.id.order_item_track);
		Gallery gallery = (Gallery) posView.findViewById(R.id.product_gallery_order);
		// touchListener is for activation decisions based on motion
		gallery.setOnTouchListener(new OrderGalleryTouchListener(OrderListAdapter.this, listView$, position));
		// 子订单在订单id末尾增加标识
		Boolean suborder = product.getSubOrderFlag();
		// A null sub-order flag is treated as false; a true flag appends the sub-order label to
		// the order id.
		if (null == suborder ? false : suborder) {
			orderId.setText(product.getOrderId() + owner.activity.getString(R.string.pg_my_orders_suborder));
		} else {
			orderId.setText(product.getOrderId());
		}
		// A status containing the localized completed string turns black; any other status, or a
		// missing one, turns red.
		if (product.getOrderStatus() != null && product.getOrderStatus().contains(owner.activity.getString(R.string.completed))) {
			status.setTextColor(Color.BLACK);
		} else {
			status.setTextColor(Color.RED);
		}
		orderPrice.setText(EasyBuyState.currencySymbol + product.getOrderPrice());
		orderDate.setText(product.getOrderSubtime());
		status.setText(product.getOrderStatus());

		// Unlike the order info list, this list always shows the track button and never a payment
		// button.
		track_button.setVisibility(View.VISIBLE);
		track_button.setOnClickListener(new OrderListTrackListener(owner.activity.orderListView, position, track_button));

		// A click on the row body opens the detail screen through checkDetail.
		posView.setOnClickListener(new OrderListItemClickListener(owner.activity.orderListView, position));

		return posView;
	}

	/**
	 * 点击
	 */
	class OrderListItemClickListener implements View.OnClickListener {
		private int			position;
		private AdapterView	listView;

		public OrderListItemClickListener(AdapterView listView, int position) {
			this.listView = listView;
			this.position = position;
		}

		public void onClick(View v) {
			Product product = (Product) listView.getAdapter().getItem(position);
			owner.activity.checkDetail(product);

		}
	}

	/**
	 * 按钮事件
	 */
	class OrderListTrackListener implements View.OnClickListener {
		private int			position;
		private AdapterView	listView;
		private View		view;

		public OrderListTrackListener(AdapterView listView, int position, View view) {
			this.listView = listView;
			this.position = position;
			this.view = view;
		}

		/**
		 * The target class is set only when the button reads as the track string. Otherwise the
		 * intent has no class, yet it still gets the product extra and goes to
		 * startActivityInFrame.
		 */
		public void onClick(View v) {
			int buttonId = v.getId();
			Product product = (Product) listView.getAdapter().getItem(position);

			if (buttonId == R.id.order_item_track) {
				Intent intent = new Intent();
				if (owner.activity.getString(R.string.comment_my_order_track).equals(((Button) view).getText())) {
					intent.putExtra("title", owner.activity.getString(R.string.comment_my_order_track));
					intent.setClass(owner.activity, CheckMyOrderDetail.class);
				}
				if (null != product) {
					intent.putExtra("product", product);
				}
				owner.activity.startActivityInFrame(intent);
			}
		}
	}

}
