package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.line;
import static com.weltetia.app.mall.shopping.CartFixture.seed;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import stub.OrderApi;

/**
 * A signed-in user checks out wares from the cart: the order form as the cart opens it.
 */
final class OrderFixture {

	static final String PIN = "zhangsan";

	/** Signs in with a fresh address book and no order choices left from an earlier test. */
	static void signIn() throws Exception {
		CartFixture.signIn(PIN);
		OrderApi.ADDRESSES.clear();
		OrderApi.EASY_BUY.clear();
		new LastOrderInfo();
		FillOrderActivity.useBalance = false;
		EasyBuyState.codEnabled = EasyBuyState.loggedIn = EasyBuyState.isPaying = false;
	}

	/** The order form for these cart lines, once its price rows are shown. */
	static FillOrderActivity checkout(JSONObject... lines) throws Exception {
		seed(com.weltetia.app.mall.login.LoginUser.isLoggedIn() ? PIN : null, lines.length == 0 ? new JSONObject[] { line("1001", 1) } : lines);
		final ShoppingCartNewActivity cart = Robolectric.buildActivity(ShoppingCartNewActivity.class).setup().get();
		assertTrue(CartFixture.until(() -> cart.cartAdapter.getData() != null && cart.cartAdapter.hasSelection() && cart.checkoutButton.isEnabled()));
		cart.checkoutButton.performClick();
		return open(shadowOf(cart).getNextStartedActivity());
	}

	static FillOrderActivity open(Intent intent) throws Exception {
		final FillOrderActivity fill = Robolectric.buildActivity(FillOrderActivity.class, intent).setup().get();
		assertTrue(CartFixture.until(() -> fill.priceRowsLayout.getChildCount() > 0 && ((android.view.ViewGroup) fill.findViewById(R.id.receiver_info)).getChildCount() > 0));
		return fill;
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The shown dialog with this message, or the one holding this view (the loading dialog aside). */
	static android.app.AlertDialog dialog(String message, int viewId) {
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			if (dialog instanceof android.app.AlertDialog && dialog.isShowing() && (message != null
					? message.equals(shadowOf((android.app.AlertDialog) dialog).getMessage()) : dialog.findViewById(viewId) != null)) {
				return (android.app.AlertDialog) dialog;
			}
		}
		return null;
	}

	/** The menu or list dialog on top (the loading dialog aside). */
	static android.app.AlertDialog menu() {
		android.app.AlertDialog menu = null;
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			if (dialog instanceof android.app.AlertDialog && !(dialog instanceof android.app.ProgressDialog) && dialog.isShowing()) {
				menu = (android.app.AlertDialog) dialog;
			}
		}
		return menu;
	}

	/** Taps a row of a list on screen. */
	static void tap(android.widget.ListView list, int position) {
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
	}

}
