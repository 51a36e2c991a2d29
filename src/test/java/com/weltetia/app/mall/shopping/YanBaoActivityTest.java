/*
 * Checks the warranty picker opened from a cart line that already has a warranty. The cart's
 * result request is taken from its shadow and the picker is built from that request's intent. Its
 * option boxes act as one choice per group: the line's current warranty starts checked, and
 * checking another box unchecks it. Result code 1 and the picker's result intent are then replayed
 * into the cart, which replaces the line's warranty in the stored cart.
 */
package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.cart;
import static com.weltetia.app.mall.shopping.CartFixture.line;
import static com.weltetia.app.mall.shopping.CartFixture.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.CheckBox;

import com.weltetia.app.StubFixture;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class YanBaoActivityTest {

	/** From a cart line, one warranty per service group is picked and the cart gets it (the old one goes). */
	@Test
	public void picksOneWarrantyPerGroupForTheLine() throws Exception {
		StubFixture.signedOut();
		// The line carries warranty 9101, and the picker is expected to open with the first option
		// checked.
		seed(null, new JSONObject[] { line("1001", 1, "9101") });
		final ShoppingCartNewActivity cart = Robolectric.buildActivity(ShoppingCartNewActivity.class).setup().get();
		assertTrue(CartFixture.until(() -> cart.listView.getChildCount() == 1));
		cart.listView.getChildAt(0).findViewById(R.id.cart_item_yanbao).performClick();
		ShadowActivity.IntentForResult request = shadowOf(cart).getNextStartedActivityForResult();
		YanBaoActivity yanBao = Robolectric.buildActivity(YanBaoActivity.class, request.intent).setup().get();
		ViewGroup options = (ViewGroup) yanBao.findViewById(R.id.yan_bao_options);
		assertTrue(((CheckBox) options.getChildAt(0)).isChecked());
		((CheckBox) options.getChildAt(1)).performClick();
		assertEquals(false, ((CheckBox) options.getChildAt(0)).isChecked());
		assertEquals(1, yanBao.yanBaoSelected.size());
		yanBao.findViewById(R.id.yan_bao_ok).performClick();
		assertEquals(1, shadowOf(yanBao).getResultCode());
		shadowOf(cart).receiveResult(request.intent, 1, shadowOf(yanBao).getResultIntent());
		// The stored line's ybs object is keyed by warranty id: the new id appears, and the length
		// check shows the old id is gone.
		assertTrue(CartFixture.until(() -> cart(null).getJSONArray("skus").getJSONObject(0).getJSONObject("ybs").has("9102")));
		assertEquals(1, cart(null).getJSONArray("skus").getJSONObject(0).getJSONObject("ybs").length());
	}
}
