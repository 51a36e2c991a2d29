/*
 * Runs the UnionPay payment path from token to completed order. UPOMP.setPaid decides what the
 * plugin reports back. It is reset to false at the end so later tests see an unpaid plugin.
 */
package com.weltetia.app.mall.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.unionpay.upomp.bypay.activity.SplashActivity;
import com.unionpay.upomp.bypay.util.UPOMP;
import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.shopping.CompleteOrderActivity;
import com.weltetia.app.mall.utils.URLParamMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.OrderApi;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InterfaceActivityTest {

	/** The pay page hands over its token: UnionPay opens with the order's pay XML; unpaid offers a retry, paid completes. */
	@Test
	public void paysThroughUnionPayAndRetriesWhenUnpaid() throws Exception {
		// requestPayToken delivers its URL to the lambda asynchronously, so the one-slot array
		// carries it out and the wait below lasts until it is set.
		StubFixture.signIn("lisi", "abc123");
		final String[] url = new String[1];
		URLParamMap params = new URLParamMap();
		params.put("orderId", "1");
		InterfaceActivity.requestPayToken("pay", params, u -> url[0] = u);
		StubFixture.until(() -> url[0] != null);
		String token = Uri.parse(url[0]).getQueryParameter("tokenKey");
		// The pay token entry for lisi gives order 77 with 38.00 to pay, and 77 is what
		// merchantOrderId in the plugin XML must show.
		OrderApi.PAY_TOKENS.put("lisi", new org.json.JSONObject().put("orderId", "77").put("shouldPay", "38.00"));
		UPOMP.setPaid(false);
		ActivityController<InterfaceActivity> controller = Robolectric.buildActivity(InterfaceActivity.class,
				new Intent().putExtra("code", 1).putExtra("param_tokenKey", token)).setup();
		InterfaceActivity pay = controller.get();
		assertTrue(StubFixture.until(() -> shadowOf(pay).peekNextStartedActivity() != null));
		Intent plugin = shadowOf(pay).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), plugin.getComponent().getClassName());
		assertTrue(plugin.getStringExtra("xml").contains("<merchantOrderId>77</merchantOrderId>"));
		// Building SplashActivity from the plugin intent runs the plugin, and pause then resume
		// brings InterfaceActivity back to read its result, which is unpaid here.
		Robolectric.buildActivity(SplashActivity.class, plugin).setup();
		controller.pause().resume();
		assertEquals(pay.getString(com.weltetia.app.stmall.R.string.pay_failure), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		UPOMP.setPaid(true);
		// With paid now true, the retry starts the plugin again; idling the main looper lets that
		// start happen before its intent is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Robolectric.buildActivity(SplashActivity.class, shadowOf(pay).getNextStartedActivity()).setup();
		controller.pause().resume();
		Intent done = shadowOf(pay).getNextStartedActivity();
		assertEquals(CompleteOrderActivity.class.getName(), done.getComponent().getClassName());
		assertEquals("pay", done.getStringExtra("order_status"));
		UPOMP.setPaid(false);
	}
}
