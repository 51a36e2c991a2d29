/*
 * Tests coupon choice from the order form. Of the stub's two jing and two dong coupons, the second
 * jing coupon is refused for the order amount. A chosen jing coupon locks out dong coupons, and
 * result 5 makes the order form show the discounted price and the coupon's label.
 */
package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.until;
import static com.weltetia.app.mall.shopping.OrderFixture.checkout;
import static com.weltetia.app.mall.shopping.OrderFixture.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Gives the screen 1600dp of height; the taps reach rows through getChildAt, which finds only rows
 * that are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class EditYouHuiLipinActivityTest {

	/** One jing coupon within its quota; then dong coupons are locked out; the order takes the discount. */
	@Test
	public void picksAJingCouponWithinItsQuota() throws Exception {
		OrderFixture.signIn();
		final FillOrderActivity fill = checkout();
		// Row 0 of the order's coupon list starts the coupon screen for a result.
		tap((android.widget.ListView) fill.findViewById(R.id.fill_order_coupon_list), 0);
		ShadowActivity.IntentForResult request = shadowOf(fill).getNextStartedActivityForResult();
		final EditYouHuiLipinActivity coupons = Robolectric.buildActivity(EditYouHuiLipinActivity.class, request.intent).setup().get();
		assertTrue(until(() -> coupons.jingCouponView.getChildCount() == 2 && coupons.dongCouponView.getChildCount() == 2));
		// The second jing coupon has a minimum amount the order does not reach, so a toast refuses
		// it.
		tap(coupons.jingCouponView, 1);
		assertEquals("您购买的金额不足5000元,不能使用这张京券", ShadowToast.getTextOfLatestToast());
		tap(coupons.jingCouponView, 0);
		tap(coupons.dongCouponView, 0);
		// Once a jing coupon is chosen, tapping a dong coupon only shows this toast.
		assertEquals("您已经选择了京券", ShadowToast.getTextOfLatestToast());
		coupons.findViewById(R.id.you_hui_ok).performClick();
		assertEquals(5, shadowOf(coupons).getResultCode());
		// The result is handed to the order form by hand, which then asks the stub for the new
		// price.
		shadowOf(fill).receiveResult(request.intent, 5, null);
		// 1589.00 is the 1599.00 of a plain checkout minus this 10-yuan coupon.
		assertTrue(until(() -> "1589.00".equals(fill.orderPrice)));
		assertEquals("京券10元", ((TextView) ((android.widget.ListView) fill.findViewById(R.id.fill_order_coupon_list)).getChildAt(0)
				.findViewById(R.id.jing_quan2)).getText().toString());
	}
}
