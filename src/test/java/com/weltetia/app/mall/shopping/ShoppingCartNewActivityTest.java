/*
 * Tests the newer cart screen against guest carts seeded in the stubs, with each test starting
 * signed out. open(rows) builds the screen through a kept controller, so the screen can later be
 * paused and resumed, and it waits until the adapter holds data with exactly rows items and the
 * list has laid out views. click() records the stored cart and the adapter's data object, clicks a
 * view in a row, and waits until both have changed. That is how a test knows the stub cart has
 * answered and the list has been redrawn. The tests cover listing and totals, quantity limits, the
 * long-press and gift menus, checkout, logging in, and a refusal shown over the product page.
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

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.product.ProductDetailActivity;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartNewActivityTest {

	/**
	 * Kept so that logsInAndReloadsTheUsersCart can pause and resume the same screen after signing
	 * in.
	 */
	private ActivityController<ShoppingCartNewActivity> controller;
	/**
	 * Set by open() and read by row() and click().
	 */
	private ShoppingCartNewActivity cart;

	@Before
	public void setUp() throws Exception {
		StubFixture.signedOut();
	}

	/**
	 * Here rows counts adapter items, so the lines need not all fit on screen; only one laid-out
	 * child is awaited.
	 */
	private void open(final int rows) throws Exception {
		controller = Robolectric.buildActivity(ShoppingCartNewActivity.class).setup();
		cart = controller.get();
		assertTrue(CartFixture.until(() -> cart.cartAdapter.getData() != null && cart.cartAdapter.getCount() == rows
				&& cart.listView.getChildCount() > 0));
	}

	/**
	 * A child index equals the adapter position only while the list is scrolled to the top.
	 */
	private View row(int position) {
		return cart.listView.getChildAt(position);
	}

	/** Clicks a view of a row and waits for the changed cart to be shown. */
	private void click(int position, int id) throws Exception {
		// Taken before the click, since the wait below compares the stored cart as a string.
		final String before = cart(null).toString();
		// Compared by identity: the adapter must get a new data object, not just see the stored
		// cart change.
		final Object shown = cart.cartAdapter.getData();
		row(position).findViewById(id).performClick();
		assertTrue(CartFixture.until(() -> !cart(null).toString().equals(before) && cart.cartAdapter.getData() != shown));
	}

	/** The cart lists warranty lines, plain lines and packs with the server's totals; select all toggles. */
	@Test
	public void listsTheCartAndSelectsAll() throws Exception {
		// The seeded cart holds a line with a warranty, a plain line of count 2, and a suit; they
		// take view types 0, 1 and 2 in that order.
		seed(null, new JSONObject[] { line("1001", 1, "9101"), line("3001", 2) }, pack("5001", "4", "1001", "2001"));
		open(3);
		assertEquals(0, cart.cartAdapter.getViewType(0));
		assertEquals(1, cart.cartAdapter.getViewType(1));
		assertEquals(2, cart.cartAdapter.getViewType(2));
		assertEquals("华米 M1 智能手机 黑色 32G", ((TextView) row(0).findViewById(R.id.cart_item_name)).getText().toString());
		// prices in force: 1599 + 99 (warranty) + 2 x 19 + suit wares 7598 = 9334, less the suit discount 699 and the rebate 2
		assertEquals("应付：¥8633.00", cart.priceView.getText().toString());
		assertEquals(View.VISIBLE, cart.bottomBar.getVisibility());
		// Every line starts checked, so one click on select all clears them all; with nothing
		// checked, the bottom bar hides and checkout turns off.
		cart.selectAllBox.performClick();
		assertTrue(CartFixture.until(() -> cart.bottomBar.getVisibility() == View.GONE));
		assertFalse(cart(null).getJSONArray("skus").getJSONObject(0).getBoolean("checked"));
		assertFalse(cart.checkoutButton.isEnabled());
	}

	/** Plus and minus change a line; the typed count is taken through the count dialog; 1000 is the ceiling. */
	@Test
	public void changesQuantities() throws Exception {
		// The first line starts at the 1000 ceiling, so plus on it must be refused; the second
		// line starts at 1 for the ordinary changes.
		seed(null, new JSONObject[] { line("3001", 1000), line("1003", 1) });
		open(2);
		// Plus takes the second line from 1 to 2.
		click(1, R.id.cart_item_plus);
		assertEquals(2, cart(null).getJSONArray("skus").getJSONObject(1).getInt("num"));
		row(1).findViewById(R.id.cart_item_count).performClick();
		// The value typed into the count dialog replaces the count, here changing it from 2 to 5.
		EditProductCountDialog dialog = (EditProductCountDialog) ShadowDialog.getLatestDialog();
		dialog.countEdit.setText("5");
		dialog.findViewById(R.id.edit_product_ok).performClick();
		assertTrue(CartFixture.until(() -> cart(null).getJSONArray("skus").getJSONObject(1).getInt("num") == 5));
		final String before = cart(null).toString();
		row(0).findViewById(R.id.cart_item_plus).performClick();
		// Plus at 1000 shows the ceiling dialog, and the stored cart below stays exactly as it
		// was.
		CartFixture.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(cart.getString(R.string.cart_product_max_ceiling), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(before, cart(null).toString());
	}

	/** Long press offers delete, edit and favourite; a pack's gift is picked from the gift list. */
	@Test
	public void deletesFavouritesAndPicksGifts() throws Exception {
		seed(null, new JSONObject[] { line("3001", 1) }, pack("6001", "11", "1003"));
		open(2);
		row(0).findViewById(R.id.product_single_layout).performLongClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// Item 2 of the long-press menu is favourite, and a guest gets the login toast instead.
		shadowOf(menu).clickOnItem(2);
		assertTrue(CartFixture.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
		row(1).findViewById(R.id.cart_pack_gift_select).performClick();
		AlertDialog gifts = ShadowAlertDialog.getLatestAlertDialog();
		// The gift row view is made straight from the adapter, so its select button can be clicked
		// without the list laying it out.
		View giftList = gifts.findViewById(R.id.shopping_gift_list);
		((android.widget.ListView) giftList).getAdapter().getView(0, null, (android.widget.ListView) giftList)
				.findViewById(R.id.shopping_gift_select_btn).performClick();
		assertTrue(CartFixture.until(() -> cart(null).getJSONArray("packs").getJSONObject(0).getJSONArray("gifts").length() == 1));
		assertEquals("7001", cart(null).getJSONArray("packs").getJSONObject(0).getJSONArray("gifts").getString(0));
		// The list is redrawn after the gift change; the test waits for its two rows before
		// long-pressing row 0 again, but does not assert the result.
		CartFixture.until(() -> cart.listView.getChildCount() == 2);
		row(0).findViewById(R.id.product_single_layout).performLongClick();
		// Item 0 of the menu deletes the plain line, which leaves the stored skus empty.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(CartFixture.until(() -> cart(null).getJSONArray("skus").length() == 0));
	}

	/** Checkout needs a checked line; it opens the order form with the cart. */
	@Test
	public void checksOutTheCheckedLines() throws Exception {
		// seed returns the seeded cart, so its only line is unchecked before the screen opens; the
		// first checkout then only shows the not-selected toast.
		seed(null, new JSONObject[] { line("3001", 1) }).getJSONArray("skus").getJSONObject(0).put("checked", false);
		open(1);
		cart.checkoutButton.performClick();
		assertEquals(cart.getString(R.string.cart_not_select_product), ShadowToast.getTextOfLatestToast());
		// Checking the line goes through the stub cart, hence the use of click() and its wait.
		click(0, R.id.cart_item_check);
		cart.checkoutButton.performClick();
		Intent intent = shadowOf(cart).getNextStartedActivity();
		assertEquals(FillOrderActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.hasExtra("selectedCartResponseInfo"));
	}

	/** A guest logs in from the cart; back on the cart, the user's cart (with the guest's lines) shows. */
	@Test
	public void logsInAndReloadsTheUsersCart() throws Exception {
		// The user's cart and the guest's cart are both seeded; the screen opens on the guest's
		// cart, with one line.
		seed("zhangsan", new JSONObject[] { line("3001", 1) });
		seed(null, new JSONObject[] { line("1003", 1) });
		open(1);
		assertEquals(View.VISIBLE, cart.loginButton.getVisibility());
		// A guest is sent to login with a toast; the login screen is never built, and sign-in is
		// done directly through CartFixture.
		cart.loginButton.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
		assertEquals(cart.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
		CartFixture.signIn("zhangsan");
		// Pausing and resuming the same controller makes the screen reload; the user's cart then
		// holds its own line plus the guest's line, two in all.
		controller.pause().resume();
		assertTrue(CartFixture.until(() -> cart.cartAdapter.getCount() == 2));
		assertEquals(2, cart("zhangsan").getJSONArray("skus").length());
	}

	/** Outside the mall frame (from the group-buy tabs) a ware the phone refuses gets its dialog over the product page. */
	@Test
	public void refusalOutsideTheMallFrameShowsOverTheProductPage() throws Exception {
		// The page is built on its own rather than in the mall frame, so the refusal dialog has to
		// attach to the product page itself.
		final ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("id", 2002L)
				.putExtra("title", "2002").putExtra("source", new SourceEntity("search", "手机"))).setup().get();
		// The test waits for the price before clicking add.
		assertTrue(CartFixture.until(() -> ((TextView) page.findViewById(R.id.product_jdPrice)).getText().length() > 0));
		page.findViewById(R.id.product_add_cart).performClick();
		assertTrue(CartFixture.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals("该商品暂不能购买", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
