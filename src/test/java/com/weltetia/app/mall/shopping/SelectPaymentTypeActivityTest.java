/*
 * Exercises the payment and shipment picker twice from one order form: first pick-up with its
 * site, then online payment. Each round takes the form's result request from its shadow, builds
 * the picker from that request's intent, picks an item from the top menu and presses OK. It then
 * replays result code 3, with the picker's result intent, into the form. The second round enters
 * through the payment list rather than the payment info list, which shows that both rows lead to
 * the same screen.
 */
package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.until;
import static com.weltetia.app.mall.shopping.OrderFixture.checkout;
import static com.weltetia.app.mall.shopping.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectPaymentTypeActivityTest {

	/** From the order's payment row, pick-up is chosen with its site; the order then shows that site; then online payment. */
	@Test
	public void choosesPickUpAndItsSite() throws Exception {
		OrderFixture.signIn();
		final FillOrderActivity fill = checkout();
		OrderFixture.tap(fill.paymentInfoListView, 0);
		ShadowActivity.IntentForResult request = shadowOf(fill).getNextStartedActivityForResult();
		// The picker is opened with request code 3, and it sets the same code as its result on OK.
		assertEquals(3, request.requestCode);
		final SelectPaymentTypeActivity pay = Robolectric.buildActivity(SelectPaymentTypeActivity.class, request.intent).setup().get();
		// Before any change the picker shows the form's current payment and shipment, and it also
		// needs its shipment info loaded.
		assertTrue(until(() -> "货到付款".equals(pay.paymentTypeText.getText().toString()) && pay.shipmentInfo != null));
		assertEquals("快递送货上门", pay.shipmentTypeText.getText().toString());
		pay.findViewById(R.id.payment_type_layout).performClick();
		// Item 2 of the payment menu selects pick-up; the site text fills in afterwards, so the
		// test waits for it.
		shadowOf(OrderFixture.menu()).clickOnItem(2);
		assertTrue(until(() -> "朝阳国贸自提点".equals(pay.pickSiteText.getText().toString())));
		pay.findViewById(R.id.select_payment_ok).performClick();
		assertEquals(3, shadowOf(pay).getResultCode());
		// The chosen site's id comes back in the IdPickSite extra; 0 is only the value read when
		// the extra is missing.
		assertEquals(11, shadowOf(pay).getResultIntent().getIntExtra("IdPickSite", 0));
		shadowOf(fill).receiveResult(request.intent, 3, shadowOf(pay).getResultIntent());
		// The site row exists in the form only after the result, so the view is awaited before its
		// text is read.
		assertTrue(until(() -> fill.findViewById(R.id.get_position_content) != null
				&& "朝阳国贸自提点".equals(text(fill, R.id.get_position_content))));
		assertEquals("上门自提", text(fill, R.id.payment_type_content));
		// then online payment: the payment section shows it
		OrderFixture.tap(fill.paymentList, 0);
		request = shadowOf(fill).getNextStartedActivityForResult();
		final SelectPaymentTypeActivity online = Robolectric.buildActivity(SelectPaymentTypeActivity.class, request.intent).setup().get();
		assertTrue(until(() -> online.paymentInfo != null));
		online.findViewById(R.id.payment_type_layout).performClick();
		// Item 3 of the same menu selects online payment, after which the shipment text reads
		// courier delivery again.
		shadowOf(OrderFixture.menu()).clickOnItem(3);
		assertTrue(until(() -> "快递送货上门".equals(online.shipmentTypeText.getText().toString())));
		online.findViewById(R.id.select_payment_ok).performClick();
		shadowOf(fill).receiveResult(request.intent, 3, shadowOf(online).getResultIntent());
		assertTrue(until(() -> "在线支付".equals(text(fill, R.id.payment_type_content))));
		// isShown also needs every parent to be visible, so this checks that the whole payment
		// section is on screen.
		assertTrue(fill.findViewById(R.id.payment_type_content).isShown());
	}
}
