/*
 * Tests the older cart screen against guest carts seeded in the stubs, with every test starting
 * signed out. open(rows) builds the screen and waits until the list has an adapter and exactly
 * that many row views are laid out. One test seeds a plain line, a suit and a promotion pack with
 * a gift, then checks the suit's title and the total and edits a quantity in edit mode. The other
 * deletes the only line and checks the empty view, the stored cart and the local cart table.
 */
package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.cart;
import static com.weltetia.app.mall.shopping.CartFixture.line;
import static com.weltetia.app.mall.shopping.CartFixture.pack;
import static com.weltetia.app.mall.shopping.CartFixture.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.db.table.DB_CartTable;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCarActivityTest {

	/**
	 * Set by open() and used by each step after it, so a test must call open() first.
	 */
	private ShoppingCarActivity car;

	@Before
	public void setUp() throws Exception {
		StubFixture.signedOut();
	}

	/**
	 * rows counts laid-out child views, so it matches the number of lines only when every row fits
	 * on the screen.
	 */
	private void open(final int rows) throws Exception {
		car = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
		assertTrue(CartFixture.until(() -> car.cartListView.getAdapter() != null && car.cartListView.getChildCount() == rows));
	}

	/** The old cart shows wares, grouped wares and gifts, the suit apart, totals; quantities are edited. */
	@Test
	@Config(qualifiers = "h1600dp") // a screen the list's fixed row heights leave out: all rows still show
	public void showsTheCartAndEditsAQuantity() throws Exception {
		// The gift id is appended after pack() returns, so the promotion is seeded already holding
		// one gift.
		JSONObject promotion = pack("6001", "11", "1003");
		promotion.getJSONArray("gifts").put("7001");
		seed(null, new JSONObject[] { line("1001", 2) }, pack("5001", "4", "1001", "2001"), promotion);
		// The suit is read from its own container below, not from the list rows.
		open(3);
		ViewGroup suits = (ViewGroup) car.findViewById(R.id.packs_containers);
		assertEquals("华米 M1 手机 + 联华 X230 笔记本 套装", ((TextView) suits.getChildAt(0).findViewById(R.id.pack_title_name)).getText().toString());
		// prices in force: 2 x 1599 + suit wares 7598 + 99, less the suit discount 699
		assertEquals("¥10196.00", car.totalPriceText.getText().toString());
		// The first click enters edit mode, where checkout is off; the second click leaves edit
		// mode and saves the typed count of 3.
		car.editButton.performClick();
		assertFalse(car.checkoutButton.isEnabled());
		((EditText) car.cartListView.getChildAt(0).findViewById(R.id.shopping_cart_prod_count)).setText("3");
		car.editButton.performClick();
		// The new count reaches the stored cart later, and checkout turns back on only after that,
		// so both are awaited.
		assertTrue(CartFixture.until(() -> cart(null).getJSONArray("skus").getJSONObject(0).getInt("num") == 3));
		assertTrue(CartFixture.until(() -> car.checkoutButton.isEnabled()));
	}

	/** Deleting the last ware leaves an empty cart, which shows the empty-cart view. */
	@Test
	public void showsTheEmptyCartAfterTheLastDelete() throws Exception {
		seed(null, new JSONObject[] { line("3001", 1) });
		open(1);
		// A matching local row is stored so the test can see it removed along with the cart line.
		Product local = new Product();
		local.setId(3001L);
		DB_CartTable.insertCart(local);
		car.editButton.performClick();
		// The delete button shows only in edit mode; the result of this wait is not asserted, and
		// the click below relies on the button.
		CartFixture.until(() -> car.cartListView.getChildAt(0).findViewById(R.id.delete_cart_item).getVisibility() == View.VISIBLE);
		car.cartListView.getChildAt(0).findViewById(R.id.delete_cart_item).performClick();
		// Deleting asks for confirmation, and the positive button confirms it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// The empty view is found by id, so its presence shows that the empty state replaced the
		// list.
		assertTrue(CartFixture.until(() -> car.findViewById(R.id.empty_cart_view) != null));
		assertEquals(0, cart(null).getJSONArray("skus").length());
		// the local cart table is cleared with it
		assertTrue(DB_CartTable.getProductMap().isEmpty());
	}
}
