/*
 * Covers the order completion screen. A group buy placed through the fill form must offer online
 * payment, which opens the web page for result 101 with the order number. Hand-built completion
 * intents check the title button to the group-buy tabs and the cash-order path to the order list.
 */
package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.mall.personel.MyOrderInfoListActivity;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CompleteOrderActivityTest {

	/** A group buy is paid online only; after submitting, the completion pays it on the token-signed page. */
	@Test
	public void paysAGroupBuyOnline() throws Exception {
		OrderFixture.signIn();
		Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
		// Starts the fill form from a plain host activity; the next line opens the started intent
		// through OrderFixture.
		FillOrderActivity.start(detail, FillOrderActivity.BuyType.STUAN, 3001L, 2);
		final FillOrderActivity fill = OrderFixture.open(shadowOf(detail).getNextStartedActivity());
		assertEquals("在线支付", OrderFixture.text(fill, R.id.payment_type_content));
		fill.submitButton.performClick();
		// The order is placed asynchronously, so the completion start is polled.
		assertTrue(until(() -> shadowOf(fill).peekNextStartedActivity() != null));
		Intent done = shadowOf(fill).getNextStartedActivity();
		// The fill form marks the order as payable online, and the completion screen reads this
		// flag for its button.
		assertTrue(done.getBooleanExtra("allowOnlinePay", false));
		final CompleteOrderActivity complete = Robolectric.buildActivity(CompleteOrderActivity.class, done).setup().get();
		Button pay = (Button) complete.findViewById(R.id.complete_order_button);
		assertEquals("在线支付", pay.getText().toString());
		// Drops earlier starts, so the peek below can only see what the pay click started.
		shadowOf(complete).clearNextStartedActivities();
		pay.performClick();
		// Paying starts the web page asynchronously and for a result.
		assertTrue(until(() -> shadowOf(complete).peekNextStartedActivityForResult() != null));
		ShadowActivity.IntentForResult page = shadowOf(complete).getNextStartedActivityForResult();
		assertEquals(WebActivity.class.getName(), page.intent.getComponent().getClassName());
		// The completion screen asks for request code 101 when it opens the web page.
		assertEquals(101, page.requestCode);
		// The page url must carry the order number the fill form passed as order_no.
		assertTrue(page.intent.getStringExtra("url").contains("orderId=" + done.getStringExtra("order_no")));
	}

	/** The title's right button (the old menu key) leads to the group-buy tabs. */
	@Test
	public void goesToTheGroupBuyTabs() throws Exception {
		// Only the three extras the completion screen reads are set here; no order exists on the
		// stub.
		Intent done = new Intent().putExtra("order_no", "123").putExtra("order_money", "19.00").putExtra("order_way", "货到付款");
		CompleteOrderActivity complete = Robolectric.buildActivity(CompleteOrderActivity.class, done).setup().get();
		complete.findViewById(R.id.stuan_title_right_text).performClick();
		Intent tabs = shadowOf(complete).getNextStartedActivity();
		assertEquals(com.weltetia.app.stuan.home.MainTabsFragmentActivity.class.getName(), tabs.getComponent().getClassName());
	}

	/** An order paid on delivery leads on to the recent orders. */
	@Test
	public void showsTheRecentOrdersAfterACashOrder() throws Exception {
		Intent done = new Intent().putExtra("order_no", "123").putExtra("order_money", "19.00").putExtra("order_way", "货到付款");
		CompleteOrderActivity complete = Robolectric.buildActivity(CompleteOrderActivity.class, done).setup().get();
		Button button = (Button) complete.findViewById(R.id.complete_order_button);
		// A cash-on-delivery way gives the button the order-list text instead of the pay text.
		assertEquals("查看订单", button.getText().toString());
		button.performClick();
		Intent orders = shadowOf(complete).getNextStartedActivity();
		assertEquals(MyOrderInfoListActivity.class.getName(), orders.getComponent().getClassName());
		// The order list opens on the functionId for all orders.
		assertEquals("allOrdersFunctionList", orders.getStringExtra("functionId"));
		// The completion screen finishes once it hands over to the order list.
		assertTrue(complete.isFinishing());
	}
}
