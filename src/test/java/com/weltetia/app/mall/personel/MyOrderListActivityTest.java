/*
 * Checks the order lists built on MyOrderListActivity. open starts one with a functionId and waits
 * until either rows are bound or the empty view shows, and row finds an order's row by its
 * displayed id. The tests cover the row content and its track and detail links, the payment
 * buttons of the waiting-payment list and its back arrow, and an account with no orders.
 */
package com.weltetia.app.mall.personel;

import static com.weltetia.app.mall.personel.PersonalFixture.order;
import static com.weltetia.app.mall.personel.PersonalFixture.signIn;
import static com.weltetia.app.mall.personel.PersonalFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.TextView;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.home.MainTabsFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {

	@Before
	public void setUp() throws Exception {
		signIn();
	}

	/**
	 * functionId picks which orders the screen requests; a null value is passed for the plain
	 * list.
	 */
	private static MyOrderListActivity open(Class<? extends MyOrderListActivity> screen, String functionId) throws Exception {
		final MyOrderListActivity activity = Robolectric.buildActivity(screen,
				new Intent().putExtra("functionId", functionId).putExtra("title", "最近订单")).setup().get();
		// The wait is not asserted, so callers check the adapter or the empty view themselves.
		until(() -> activity.orderListView.getAdapter() != null || activity.noDataView.getVisibility() == View.VISIBLE);
		return activity;
	}

	/** The row of the order, bound by the list's own adapter. */
	private static View row(MyOrderListActivity activity, String orderId) {
		// Binds each row with a null convertView and matches its order-number text, throwing an
		// AssertionError when no row carries the id.
		Adapter adapter = activity.orderListView.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, activity.orderListView);
			if (((TextView) row.findViewById(R.id.order_item_Text)).getText().toString().equals(orderId)) {
				return row;
			}
		}
		throw new AssertionError("no row for " + orderId);
	}

	@Test
	public void orderListShowsCheckoutsOrdersAndOpensTrackAndDetail() throws Exception {
		// Two of ware 1001 at 99.00 plus one of ware 1002 at 19.90 makes 217.90, and the two wares
		// give the two gallery items checked below.
		String id = order(1, true);
		MyOrderListActivity activity = open(MyOrderListActivity.class, null);
		View row = row(activity, id);
		TextView status = (TextView) row.findViewById(R.id.order_item_status);
		assertEquals("等待收货", status.getText().toString());
		assertEquals(Color.RED, status.getCurrentTextColor());
		assertEquals("¥217.90", ((TextView) row.findViewById(R.id.order_item_totalPrice)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.product_gallery_order).getVisibility());
		assertEquals(2, ((android.widget.Gallery) row.findViewById(R.id.product_gallery_order)).getAdapter().getCount());

		row.findViewById(R.id.order_item_track).performClick();
		// Each started intent is popped in turn: first the tracking screen, then the detail
		// screen.
		Intent track = shadowOf(activity).getNextStartedActivity();
		assertEquals(CheckMyOrderDetail.class.getName(), track.getComponent().getClassName());
		row.performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(id, detail.getStringExtra("orderId"));
	}

	@Test
	public void waitingPaymentListOffersOnlinePayAndPostPayConfirm() throws Exception {
		String online = order(4, false);
		String post = order(2, false);
		// Three orders with payment types 4, 2 and 1; the loop below checks that the type-1 order
		// is absent from the waiting-payment list.
		String cod = order(1, false);
		final MyOrderListActivity activity = open(MyOrderInfoListActivity.class, "waite4Payment");
		for (int i = 0; i < activity.orderListView.getAdapter().getCount(); i++) {
			assertTrue(!cod.equals(((com.weltetia.app.mall.entity.Product) activity.orderListView.getAdapter().getItem(i)).getOrderId()));
		}
		Button postPay = (Button) row(activity, post).findViewById(R.id.order_item_payment_button);
		assertEquals("确认支付方式", postPay.getText().toString());
		postPay.performClick();
		// The post-pay button starts its confirm screen with the order id as an extra.
		Intent confirm = shadowOf(activity).getNextStartedActivity();
		assertEquals(post, confirm.getStringExtra("orderId"));

		Button pay = (Button) row(activity, online).findViewById(R.id.order_item_payment_button);
		assertEquals("在线支付", pay.getText().toString());
		pay.performClick();
		// Online pay starts its web screen only after a reply, so the intent is polled until a
		// WebActivity with this order's id shows up.
		assertTrue(until(() -> {
			Intent web = shadowOf(activity).peekNextStartedActivity();
			return web != null && WebActivity.class.getName().equals(web.getComponent().getClassName())
					&& web.getStringExtra("url").contains("orderId=" + online);
		}));

		// The back arrow finishes the list and starts the tabs screen.
		activity.findViewById(R.id.stuan_title_left_img).performClick();
		assertTrue(activity.isFinishing());
		Intent tabs = shadowOf(activity).getNextStartedActivity();
		// Pops started intents until the tabs screen; if it was never started, the pop returns
		// null and the test fails with an exception.
		while (!tabs.getComponent().getClassName().equals(MainTabsFragmentActivity.class.getName())) {
			tabs = shadowOf(activity).getNextStartedActivity();
		}
	}

	@Test
	public void aUserWithoutOrdersSeesTheEmptyView() throws Exception {
		PersonalFixture.signInAs("lisi", "abc123");
		// The other account has no orders, so the empty view replaces the list.
		MyOrderListActivity activity = open(MyOrderInfoListActivity.class, "unfinishedOrder");
		assertEquals(View.VISIBLE, activity.noDataView.getVisibility());
		assertEquals(View.GONE, activity.orderListView.getVisibility());
	}
}
