/*
 * Walks an easy-buy setting through its whole life. It is added from the empty list through the
 * order form, where the name is validated. It is then seen in the list after a resume and deleted
 * from its long-press menu, after which the stub's list is empty and the empty view returns.
 */
package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.OrderApi;

@RunWith(RobolectricTestRunner.class)
public class EasyGoAddrListActivityTest {

	/** An easy-buy setting is added through the order form (name checked), listed, then deleted from its menu. */
	@Test
	public void addsListsAndDeletesASetting() throws Exception {
		OrderFixture.signIn();
		ActivityController<EasyGoAddrListActivity> controller = Robolectric.buildActivity(EasyGoAddrListActivity.class).setup();
		final EasyGoAddrListActivity list = controller.get();
		// The list loads from the stub asynchronously, so the empty view exists only after the
		// reply.
		assertTrue(until(() -> list.findViewById(R.id.empty_easy_addr_view) != null));
		((ViewGroup) list.findViewById(R.id.empty_easy_addr_view)).getChildAt(1).performClick();
		// The add action turns on cash on delivery before the form opens.
		assertTrue(EasyBuyState.codEnabled);
		final FillOrderActivity fill = OrderFixture.open(shadowOf(list).getNextStartedActivity());
		assertEquals(View.VISIBLE, fill.easyBuyNameInput.getVisibility());
		// A name with "!" must fail the name check with a toast and save nothing.
		fill.easyBuyNameInput.setText("家里!");
		fill.submitButton.performClick();
		assertEquals(fill.getString(R.string.easy_buy_name_check), ShadowToast.getTextOfLatestToast());
		fill.easyBuyNameInput.setText("家里");
		fill.submitButton.performClick();
		assertTrue(until(() -> fill.isFinishing()));
		// The stub stores settings per user, and this one is its first entry.
		assertEquals("家里", OrderApi.EASY_BUY.get(OrderFixture.PIN).getJSONObject(0).getString("Name"));
		// Pausing and resuming makes the list reload, so the new setting appears.
		controller.pause().resume();
		assertTrue(until(() -> list.findViewById(R.id.with_item_layout) != null));
		final ListView entries = (ListView) ((ViewGroup) list.findViewById(R.id.with_item_layout)).getChildAt(0);
		assertTrue(until(() -> entries.getChildCount() == 1));
		// Calls the long-click listener directly with the row, position 0 and id 0.
		entries.getOnItemLongClickListener().onItemLongClick(entries, entries.getChildAt(0), 0, 0);
		shadowOf(OrderFixture.menu()).clickOnItem(1);
		// Menu item 1 asks for a confirmation, and its positive button sends the delete.
		OrderFixture.menu().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(until(() -> OrderApi.EASY_BUY.get(OrderFixture.PIN).length() == 0));
		// After the deletion the activity switches back to the empty view.
		assertTrue(until(() -> list.findViewById(R.id.empty_easy_addr_view) != null));
	}
}
