/*
 * Walks a signed-out user from a product page, through its suit list, to buying a suit. Each
 * screen is built by hand from the intent the previous screen recorded. Between steps the test
 * waits for loaded content (the price text, the pack views, the stored cart), because that content
 * arrives after the click returns. The final checks read the guest cart by passing null for the
 * user, and expect the cart screen to be the next activity started.
 */
package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.cart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PacksListActivityTest {

	/** The product page lists the suits of the ware; one expands to its wares and is bought whole. */
	@Test
	public void listsExpandsAndBuysASuit() throws Exception {
		StubFixture.signedOut();
		Intent intent = new Intent().putExtra("id", 1001L).putExtra("title", "1001").putExtra("source", new SourceEntity("search", "手机"));
		final ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
		// A non-empty price text marks the page as loaded, and only then is the packs button
		// clicked.
		assertTrue(CartFixture.until(() -> ((TextView) page.findViewById(R.id.product_jdPrice)).getText().length() > 0));
		page.findViewById(R.id.product_packs).performClick();
		Intent packsIntent = shadowOf(page).getNextStartedActivity();
		final PacksListActivity packs = Robolectric.buildActivity(PacksListActivity.class, packsIntent).setup().get();
		assertTrue(CartFixture.until(() -> packs.packViews.size() == 1));
		View pack = packs.packViews.get(0);
		assertEquals("华米 M1 手机 + 联华 X230 笔记本 套装", ((TextView) pack.findViewById(R.id.pack_name)).getText().toString());
		// Tapping the detail toggle makes the pack's list visible; the list holds the suit's two
		// wares.
		pack.findViewById(R.id.pack_info_detail).performClick();
		assertEquals(View.VISIBLE, pack.findViewById(R.id.pack_list_view).getVisibility());
		assertEquals(2, ((android.widget.ListView) pack.findViewById(R.id.pack_list_view)).getAdapter().getCount());
		pack.findViewById(R.id.pack_buy).performClick();
		// cart(null) is null until the buy has saved a guest cart, so it is checked before its
		// packs are read.
		assertTrue(CartFixture.until(() -> cart(null) != null && cart(null).getJSONArray("packs").length() == 1));
		assertEquals("5001", cart(null).getJSONArray("packs").getJSONObject(0).getString("Id"));
		// peek leaves the intent queued, so that getNextStartedActivity on the next line can still
		// take it.
		assertTrue(CartFixture.until(() -> shadowOf(packs).peekNextStartedActivity() != null));
		assertEquals(ShoppingCartNewActivity.class.getName(), shadowOf(packs).getNextStartedActivity().getComponent().getClassName());
	}
}
