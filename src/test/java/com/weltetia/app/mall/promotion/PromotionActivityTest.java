/*
 * Walks the promotion screens on the stub server. The promotion list leads to its activity
 * messages, and these lead to a list of wares whose rule button opens CommercialRuleActivity with
 * the rule text. The coupon screen sends a signed-out user to login, takes the coupon on resume,
 * and refuses a second take. openFirst clicks the first row of the promotion_list view, which
 * these screens share.
 */
package com.weltetia.app.mall.promotion;

import static com.weltetia.app.mall.FrameFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.product.CommercialRuleActivity;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PromotionActivityTest {

	/** Clicks the first row once the list has rows, and returns the screen that opens. */
	private static Intent openFirst(final Activity activity) throws Exception {
		final AdapterView<?> list = (AdapterView<?>) activity.findViewById(R.id.promotion_list);
		// performItemClick is given row 0's view, built by the adapter, so the list must first
		// have an adapter with rows.
		assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// Returns null if the click started no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void promotionsLeadToActivitiesThenWaresWithTheirRules() throws Exception {
		// Starts the stub server; the listing screens are used without signing in.
		StubServer.start();
		Intent messages = openFirst(Robolectric.buildActivity(PromotionActivity.class).setup().get());
		// Each intent carries the id that was picked: p1 for the promotion and a1 for its first
		// activity.
		assertEquals("p1", messages.getStringExtra("promotion_id"));
		Intent wares = openFirst(Robolectric.buildActivity(PromotionMessageActivity.class, messages).setup().get());
		assertEquals("a1", wares.getStringExtra("activityId"));
		final PromotionProductListActivity list = Robolectric.buildActivity(PromotionProductListActivity.class, wares).setup().get();
		// The header that holds the rule button is awaited together with the adapter, since the
		// rule button is tapped right after.
		assertTrue(until(() -> list.listView.getAdapter() != null && list.headerView.getVisibility() == View.VISIBLE));
		assertEquals(2, list.listView.getAdapter().getCount());
		list.findViewById(R.id.promotion_rule_button).performClick();
		Intent rule = shadowOf(list).getNextStartedActivity();
		assertEquals(CommercialRuleActivity.class.getName(), rule.getComponent().getClassName());
		assertEquals("每单限用一次", rule.getStringExtra("detail"));
	}

	@Test
	public void aCouponIsTakenAfterSignInAndOnlyOnce() throws Exception {
		// Signed out, the first row opens login instead of taking the coupon.
		StubFixture.signedOut();
		ActivityController<PromotionCouponActivity> controller = Robolectric.buildActivity(PromotionCouponActivity.class,
				new Intent().putExtra("promotion_id", "p1")).setup();
		Intent login = openFirst(controller.get());
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		StubFixture.signIn("zhangsan", "123456");
		// After sign-in, pausing and resuming lets the screen take the pending coupon.
		controller.pause().resume();
		assertTrue(until(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
		// Tapping the first row again while signed in gets the already-taken answer.
		openFirst(controller.get());
		assertTrue(until(() -> "您已领取过该优惠券".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
	}
}
