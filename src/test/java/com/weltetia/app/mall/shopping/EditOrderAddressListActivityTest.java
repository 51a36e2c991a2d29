/*
 * Tests the address book opened from the order form's receiver row. It shows the stub's two
 * addresses and flags the incomplete one, which can only be modified. Addresses are deleted from a
 * long-press menu, and a tap chooses an address and returns result 1 to the order form. A real
 * long press must only open the menu.
 */
package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.until;
import static com.weltetia.app.mall.shopping.OrderFixture.checkout;
import static com.weltetia.app.mall.shopping.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EditOrderAddressListActivityTest {

	/** The receiver row opens the address book: an incomplete address must be modified, one is deleted, one chosen. */
	@Test
	public void choosesModifiesAndDeletesAddresses() throws Exception {
		OrderFixture.signIn();
		final FillOrderActivity fill = checkout();
		// Tapping receiver row 0 starts the address book for a result.
		OrderFixture.tap(fill.receiverList, 0);
		ShadowActivity.IntentForResult request = shadowOf(fill).getNextStartedActivityForResult();
		// Built from the request intent, so finishing it produces the result that the order form
		// gets below.
		final EditOrderAddressListActivity list = Robolectric.buildActivity(EditOrderAddressListActivity.class, request.intent).setup().get();
		assertTrue(until(() -> list.addressListView.getChildCount() == 2));
		// Row 1 is the address missing a town; its message view is visible.
		View incomplete = list.addressListView.getChildAt(1);
		assertEquals(View.VISIBLE, incomplete.findViewById(R.id.textview_modify_order_address_list_item_msg).getVisibility());
		incomplete.findViewById(R.id.layout_modify_order_address_list_item_content).performClick();
		// Choosing it shows a dialog instead of returning it, and the positive button leads to the
		// modify form.
		OrderFixture.dialog("该地址缺少乡镇信息，请修改后使用", 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The modify form starts only after this idle, so the looper is run before the start is
		// read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult modify = shadowOf(list).getNextStartedActivityForResult();
		// PageType 3 is the modify mode, the same one the address form test uses.
		assertEquals(3, modify.intent.getIntExtra("PageType", 0));
		incomplete.findViewById(R.id.layout_modify_order_address_list_item_content).performLongClick();
		// Menu item 1 deletes the address. The toast and the one remaining row both show that the
		// stub reply was handled.
		shadowOf(OrderFixture.menu()).clickOnItem(1);
		assertTrue(until(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()) && list.addressListView.getChildCount() == 1));
		list.addressListView.getChildAt(0).findViewById(R.id.layout_modify_order_address_list_item_content).performClick();
		// Tapping a complete address sets result code 1 and finishes the book.
		assertEquals(1, shadowOf(list).getResultCode());
		assertTrue(list.isFinishing());
		// Robolectric does not route the result back on its own, so it is handed to the order form
		// by hand.
		shadowOf(fill).receiveResult(request.intent, 1, null);
		assertTrue(until(() -> "北京朝阳区三环以内建国路88号".equals(text(fill, R.id.order_receiver_addr_content))));
	}

	/** Deleting every address leaves the empty view and no stale row in the list. */
	@Test
	public void deletesTheLastAddress() throws Exception {
		OrderFixture.signIn();
		// Opened without a request intent, straight on the stub's two addresses.
		final EditOrderAddressListActivity list = Robolectric.buildActivity(EditOrderAddressListActivity.class).setup().get();
		assertTrue(until(() -> list.addressListView.getChildCount() == 2));
		// Deletes row 0 twice, expecting adapter counts of 1 and then 0.
		for (int left = 1; left >= 0; left--) {
			list.addressListView.getChildAt(0).findViewById(R.id.layout_modify_order_address_list_item_content).performLongClick();
			shadowOf(OrderFixture.menu()).clickOnItem(1);
			// Copied into a final local so the lambda can read the count.
			final int rows = left;
			assertTrue(until(() -> list.adapter.getCount() == rows));
		}
		// Needs both the empty view and zero list children, so no stale row may remain.
		assertTrue(until(() -> list.emptyView.getVisibility() == View.VISIBLE && list.addressListView.getChildCount() == 0));
	}

	/** A long press on an address opens its menu; letting go does not also choose it and close the book. */
	@Test
	public void longPressOnlyOpensTheMenu() throws Exception {
		OrderFixture.signIn();
		final EditOrderAddressListActivity list = Robolectric.buildActivity(EditOrderAddressListActivity.class).setup().get();
		assertTrue(until(() -> list.addressListView.getChildCount() == 2));
		View row = list.addressListView.getChildAt(0).findViewById(R.id.layout_modify_order_address_list_item_content);
		// Sends a real touch sequence: down, then idling past the long-press timeout by 200 ms,
		// then up at the same point.
		long down = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
		ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
		row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNotNull(OrderFixture.menu());
		// The menu is open and the book is not finishing, so releasing the finger was not also
		// taken as a tap that chooses the address.
		assertFalse(list.isFinishing());
	}
}
