package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.cart;
import static com.weltetia.app.mall.shopping.CartFixture.line;
import static com.weltetia.app.mall.shopping.CartFixture.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.FrameFixture;
import com.weltetia.app.mall.MainActivity;
import com.weltetia.app.mall.utils.frame.ActivityGroupHost;
import com.weltetia.app.mall.db.table.DB_CartTable;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ActivityGroupHost.ChildActivity.class, ActivityGroupHost.SandboxAuthority.class })
public class ShoppingCartControllerTest {

	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		StubFixture.signedOut();
		main = FrameFixture.startFrame();
	}

	/** The product page, opened in the mall frame as the lists open it. */
	private ProductDetailActivity productPage(String id) throws Exception {
		main.startSubActivity(new Intent(main, ProductDetailActivity.class).putExtra("id", Long.parseLong(id)).putExtra("title", id)
				.putExtra("source", new SourceEntity("search", "手机")));
		final ProductDetailActivity page = (ProductDetailActivity) FrameFixture.current(main);
		assertTrue(CartFixture.until(() -> ((TextView) page.findViewById(R.id.product_jdPrice)).getText().length() > 0));
		return page;
	}

	/** The product page's buy button adds one of the ware: count saved, local table, cart opened. */
	@Test
	public void addsTheWareAndOpensTheCart() throws Exception {
		seed(null, new JSONObject[] { line("3001", 1) });
		final ProductDetailActivity page = productPage("1001");
		page.findViewById(R.id.product_add_cart).performClick();
		Intent cartIntent = CartFixture.started(main, ShoppingCartNewActivity.class);
		assertTrue(cartIntent != null);
		assertEquals(3, cartIntent.getIntExtra("com.360buy:navigationId", 0));
		assertEquals(1, cart(null).getJSONArray("skus").getJSONObject(1).getInt("num"));
		assertEquals(2, ShoppingCartController.getCartCount());
		// the reply carried only the count, so the local table keeps what it had and gains the ware
		assertTrue(CartFixture.until(() -> DB_CartTable.getProductMap().containsKey("1001")));
		assertEquals(1, DB_CartTable.getProductMap().size());
	}

	/** A ware without a price, or out of stock here, is refused on the phone; nothing is sent. */
	@Test
	public void refusesWaresWithoutPriceOrStock() throws Exception {
		productPage("2002").findViewById(R.id.product_add_cart).performClick();
		CartFixture.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("该商品暂不能购买", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.reset();
		productPage("1002").findViewById(R.id.product_add_cart).performClick();
		CartFixture.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("无货", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(null, cart(null));
	}

	/** A change the server refuses reaches onError2: the cart shows the server's text and stays as it was. */
	@Test
	public void refusedOperationReachesTheListener() throws Exception {
		seed(null, new JSONObject[] { line("1001", 1, "9101") });
		final ShoppingCartNewActivity cart = Robolectric.buildActivity(ShoppingCartNewActivity.class).setup().get();
		assertTrue(CartFixture.until(() -> cart.listView.getChildCount() == 1));
		String before = cart(null).toString();
		cart.listView.getChildAt(0).findViewById(R.id.cart_item_ybs).findViewById(R.id.cart_yb_plus).performClick();
		assertTrue(CartFixture.until(() -> "延保数量不能超过主商品数量".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(before, cart(null).toString());
		assertEquals(cart.getString(R.string.cart_empty_tip), cart.messageView.getText().toString());
	}
}
