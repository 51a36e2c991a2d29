package com.weltetia.app.mall.personel;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.PaymentInfo;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

/**
 * Binds each row of the order info list and wires its clicks, with the data coming from the owning
 * loader's activity. The row content depends on the loader's orderType: "waite4Payment" rows get a
 * payment button, and all other rows get a track button. Click handlers store only the list view
 * and row position. They fetch the Product again at click time and hand it to OrderActionHandler
 * or checkDetail.
 */
class OrderInfoListAdapter extends MySimpleAdapter {

	final MyOrderInfoListActivity.OrderListLoader parent;

	OrderInfoListAdapter(MyOrderInfoListActivity.OrderListLoader parent, MyActivity context, List data, int resource, String[] from, int[] to,
			AdapterView listView) {

		super(context, data, resource, from, to);

		this.parent = parent;
		listView$ = listView;

	}

	private final AdapterView	listView$;

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		// The Product is fetched before the base class binds the mapped fields into the row view.
		Product product = (Product) getItem(position);
		View item = super.getView(position, convertView, viewGroup);
		TextView orderId = (TextView) item.findViewById(R.id.order_item_Text);
		TextView orderPrice = (TextView) item.findViewById(R.id.order_item_totalPrice);
		TextView orderDate = (TextView) item.findViewById(R.id.order_item_subtime);
		TextView status = (TextView) item.findViewById(R.id.order_item_status);
		Gallery gallery = (Gallery) item.findViewById(R.id.product_gallery_order);
		// The gallery item listener is replaced on every bind so that it carries this row's
		// current position.
		gallery.setOnItemClickListener(new OrderInfoGalleryItemClickListener(OrderInfoListAdapter.this, listView$, position));

		if (Log.D) {
			Log.d("Temp", "lalala product.getProductList() -->> " + product.getProductList().size());
		}
		// 子订单在订单id末尾增加标识
		Boolean suborder = product.getSubOrderFlag();
		// A null sub-order flag counts as false; a true flag appends the sub-order label string to
		// the order id.
		if (null == suborder ? false : suborder) {
			orderId.setText(product.getOrderId() + parent.activity.getString(R.string.pg_my_orders_suborder));
		} else {
			orderId.setText(product.getOrderId());
		}
		Button mlistItemButton = null;
		// Status text containing the localized completed string is shown in black; every other
		// status, including null, is shown in red.
		if (product.getOrderStatus() != null && product.getOrderStatus().contains(parent.activity.getString(R.string.completed))) {
			status.setTextColor(Color.BLACK);
		} else {
			status.setTextColor(Color.RED);
		}
		// The price is shown as the shared currency symbol followed by the order price as
		// returned.
		orderPrice.setText(EasyBuyState.currencySymbol + product.getOrderPrice());
		orderDate.setText(product.getOrderSubtime());
		status.setText(product.getOrderStatus());

		if ("waite4Payment".equals(parent.orderType)) {
			mlistItemButton = (Button) item.findViewById(R.id.order_item_payment_button);
			mlistItemButton.setVisibility(View.VISIBLE);
			// 付款方式
			mlistItemButton.setText("2".equals(product.getmPaymentType()) ? parent.activity
					.getString(R.string.pg_my_order_post_paytype_confirm) : PaymentInfo.getPaymentTypeName(Integer.valueOf(product.getmPaymentType())));
			// The label set above later decides which action the click listener takes.
			mlistItemButton.setOnClickListener(new OrderInfoButtonListener(parent.activity.orderListView, position, mlistItemButton));
		} else {
			mlistItemButton = (Button) item.findViewById(R.id.order_item_track);
			mlistItemButton.setVisibility(View.VISIBLE);
			mlistItemButton.setOnClickListener(new OrderInfoButtonListener(parent.activity.orderListView, position, mlistItemButton));
		}

		// A click anywhere else on the row opens the order detail.
		item.setOnClickListener(new OrderInfoItemClickListener(parent.activity.orderListView, position));

		return item;
	}

	/**
	 * 点击
	 */
	class OrderInfoItemClickListener implements View.OnClickListener {
		private int			position;
		private AdapterView	listView;

		public OrderInfoItemClickListener(AdapterView listView, int position) {
			this.listView = listView;
			this.position = position;
		}

		public void onClick(View v) {
			Product product = (Product) listView.getAdapter().getItem(position);
			parent.activity.checkDetail(product);

		}
	}

	/**
	 * 按钮事件
	 */
	class OrderInfoButtonListener implements View.OnClickListener {
		private int			position;
		private AdapterView	listView;
		private Button		button;

		public OrderInfoButtonListener(AdapterView listView, int position, Button button) {
			this.listView = listView;
			this.position = position;
			this.button = button;
		}

		/**
		 * Dispatches on the clicked view id and then on the button's current label text. A payment
		 * label other than online pay or post-pay confirm, or a track button with any other label,
		 * does nothing.
		 */
		public void onClick(View v) {
			int buttonId = v.getId();
			Product product = (Product) listView.getAdapter().getItem(position);

			if (buttonId == R.id.order_item_payment_button) {
				if (Log.D) {
					Log.d("Temp", "mlistItemButton.getText() -->> " + button.getText());
				}
				if (parent.activity.getString(R.string.online_pay).equals(button.getText())) {
					new OrderActionHandler(parent.activity, product).startOnlinePay();
				} else if (parent.activity.getString(R.string.pg_my_order_post_paytype_confirm).equals(button.getText())) {
					new OrderActionHandler(parent.activity, product).confirmPostPay();
				}
			} else if (buttonId == R.id.order_item_track) {
				if (parent.activity.getString(R.string.comment_my_order_track).equals(button.getText())) {
					new OrderActionHandler(parent.activity, product).openTrack();
				}
			}

		}
	}

}
