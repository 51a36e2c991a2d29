/*
 * Drives checkout from a seeded cart into the order form, then opens the order-items screen from
 * the intent that the form's items row started, and checks the badges on each row. The first cart
 * line carries a warranty id and the second does not. The test expects the first row to show its
 * description and the second to show its no-stock mark.
 */
package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.line;
import static com.weltetia.app.mall.shopping.CartFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderCommodityActivityTest {

	/** The order's items: a ware with its warranty as an attachment, and a ware out of stock marked so. */
	@Test
	public void listsTheOrderItemsWithTheirBadges() throws Exception {
		OrderFixture.signIn();
		// The third argument of line() is the warranty attached to the ware; the second line has
		// none.
		FillOrderActivity fill = OrderFixture.checkout(line("1001", 1, "9101"), line("1002", 1));
		fill.findViewById(R.id.fill_order_commodity).performClick();
		// Robolectric does not launch a started activity by itself, so the items screen is built
		// from the intent that the form recorded.
		final OrderCommodityActivity items = Robolectric.buildActivity(OrderCommodityActivity.class,
				shadowOf(fill).getNextStartedActivity()).setup().get();
		final ListView list = (ListView) items.findViewById(R.id.order_commodity_list);
		// Rows fill in after the screen is set up, so the test waits for both before reading
		// children 0 and 1.
		assertTrue(until(() -> list.getChildCount() == 2));
		View first = list.getChildAt(0), second = list.getChildAt(1);
		assertEquals(View.VISIBLE, first.findViewById(R.id.order_commodity_item_desc).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.order_commodity_item_left_no_stock).getVisibility());
		assertEquals(View.GONE, second.findViewById(R.id.order_commodity_item_desc).getVisibility());
		assertEquals(View.VISIBLE, second.findViewById(R.id.order_commodity_item_left_no_stock).getVisibility());
	}
}
