/*
 * Checks browsing history. Opening two product detail pages records them, and the history list
 * shows both, newest first. A row opens that product's detail page, and the title button clears
 * the list once the dialog is confirmed. The test starts signed out.
 */
package com.weltetia.app.mall.more;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.product.ProductFixture;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryListActivityTest {

	@Test
	public void viewedWaresAreListedNewestFirstAndClearedAfterConfirm() throws Exception {
		ProductFixture.signOut();
		// opening a ware's detail records it
		for (long id : new long[] { 3001, 1001 }) {
			final Activity detail = Robolectric.buildActivity(ProductDetailActivity.class,
					new Intent().putExtra("id", id).putExtra("source", new SourceEntity("test", null))).setup().get();
			// Waits until the stock text is filled in, so each detail page has loaded before the
			// next id is opened.
			until(() -> ((TextView) detail.findViewById(R.id.product_stock)).length() > 0);
		}
		final HistoryListActivity activity = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.collect_product_list);
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("华米 M1 智能手机 黑色 32G", ((Product) list.getAdapter().getItem(0)).getName());
		shadowOf(list).performItemClick(1);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(3001L, detail.getLongExtra("id", 0));
		activity.findViewById(R.id.titleRightButton).performClick();
		// -1 is DialogInterface.BUTTON_POSITIVE, the confirm button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
		assertTrue(until(() -> {
			// The list is looked up again and must be a different ListView from the first one.
			// Clearing is expected to rebuild the view with an empty adapter rather than empty the
			// old one.
			ListView cleared = (ListView) activity.findViewById(R.id.collect_product_list);
			return cleared != list && cleared.getAdapter() != null && cleared.getAdapter().getCount() == 0;
		}));
	}
}
