/*
 * Checks the detail-info screen for a signed-in user with ware 1001. It shows the ware's
 * promotions and coupon, and it loads the ware's web page into a WebView placed in
 * detailContainer. Tapping the info view hides that container. The coupon can be taken once, and a
 * second tap is told it was already taken.
 */
package com.weltetia.app.mall.product;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailInfoActivityTest {

	@Test
	public void infoShowsPromotionsCouponAndWebDetailAndTakesTheCoupon() throws Exception {
		ProductFixture.signIn();
		Product product = new Product(new JSONObjectProxy(new JSONObject("{\"wareId\":\"1001\",\"wname\":\"华米 M1\"}")), null, 3);
		final ProductDetailInfoActivity activity = Robolectric.buildActivity(ProductDetailInfoActivity.class,
				new Intent().putExtra("product", product)).setup().get();
		// Waits until the web view has been added, the coupon view has its click listener and the
		// promotions are visible, because the asserts below read all three directly.
		until(() -> activity.detailContainer != null && activity.detailContainer.getChildCount() > 0
				&& activity.couponView.hasOnClickListeners() && activity.promotionView.getVisibility() == View.VISIBLE);
		assertEquals("赠：手机贴膜 X1\n赠：耳机 X2", activity.promotionView.getText().toString());
		assertEquals("满1000减100：100元", activity.couponView.getText().toString());
		// The container's first child is the WebView, and its last loaded url is the ware's page.
		assertEquals("http://m.mall.example/ware/1001.html",
				shadowOf((WebView) activity.detailContainer.getChildAt(0)).getLastLoadedUrl());
		activity.infoView.performClick();
		assertEquals(View.GONE, activity.detailContainer.getVisibility());
		activity.couponView.performClick();
		// The first tap's toast is awaited and then asserted, so a toast that never came fails on
		// the assert line.
		until(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
		activity.couponView.performClick();
		assertTrue(until(() -> "您已领取过该优惠券".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
	}
}
