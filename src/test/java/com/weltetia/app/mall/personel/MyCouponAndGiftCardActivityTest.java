/*
 * Checks the coupon and gift-card screen and the account-security list against the signed-in stub
 * session. The first test reads coupon rows, switches the tab host to gift cards, follows the
 * take-card link to a web screen, then signs in as another account and sees only that account's
 * coupon. The security tests check the ordering of the links and the token in the url they open.
 * They also show that a reply handed to the activity's onEnd changes the list only after the main
 * looper runs.
 */
package com.weltetia.app.mall.personel;

import static com.weltetia.app.mall.personel.PersonalFixture.signIn;
import static com.weltetia.app.mall.personel.PersonalFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.HttpGroupUtils;
import com.weltetia.app.stmall.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCouponAndGiftCardActivityTest {

	@Test
	public void couponsThenGiftCardsOnTheirTabAndTakingACard() throws Exception {
		signIn();
		final MyCouponAndGiftCardActivity activity = Robolectric.buildActivity(MyCouponAndGiftCardActivity.class).setup().get();
		final ListView coupons = (ListView) activity.findViewById(R.id.my_coupon_list);
		assertTrue(until(() -> coupons.getAdapter() != null));
		// Row 0 has no minimum spend and row 1 has one; the assertions below depend on that
		// ordering.
		View noMinimum = coupons.getAdapter().getView(0, null, coupons);
		View minimum = coupons.getAdapter().getView(1, null, coupons);
		// With no minimum, the consumption line is hidden instead of showing an empty amount.
		assertEquals(View.GONE, noMinimum.findViewById(R.id.my_coupon_list_item_consumption).getVisibility());
		assertEquals("199.00", ((TextView) minimum.findViewById(R.id.my_coupon_list_item_consumption)).getText().toString());
		assertEquals("2013-05-01有效期至：2013-07-31", ((TextView) minimum.findViewById(R.id.my_coupon_list_item_validity)).getText().toString());

		final ListView cards = (ListView) activity.findViewById(R.id.my_giftcard_list);
		((RadioButton) activity.findViewById(R.id.coupon_giftcard_giftcard)).setChecked(true);
		assertEquals("giftcard", activity.tabHost.getCurrentTabTag());
		assertTrue(until(() -> cards.getAdapter() != null));
		assertEquals("¥35.50", ((TextView) cards.getAdapter().getView(0, null, cards).findViewById(R.id.gift_balance)).getText().toString());
		// The loading view is hidden once the cards are bound.
		assertEquals(View.GONE, activity.loadingView.getVisibility());

		activity.findViewById(R.id.take_gift_card).performClick();
		assertTrue(until(() -> shadowOf(activity).peekNextStartedActivity() != null));
		assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// another account sees its own coupons
		PersonalFixture.signInAs("lisi", "abc123");
		final ListView own = (ListView) Robolectric.buildActivity(MyCouponAndGiftCardActivity.class).setup().get().findViewById(R.id.my_coupon_list);
		assertTrue(until(() -> own.getAdapter() != null));
		assertEquals("J2013201", ((TextView) own.getAdapter().getView(0, null, own).findViewById(R.id.my_coupon_list_item_id)).getText().toString());
		// The other account has exactly one coupon, so none of the first account's coupons leak
		// into its list.
		assertEquals(1, own.getAdapter().getCount());
	}

	@Test
	public void securityLinksAreSortedByGroupAndOpenWithAToken() throws Exception {
		signIn();
		final MyAccountSecurityActivity activity = Robolectric.buildActivity(MyAccountSecurityActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.my_back_exchange_list);
		// Polls on the row count rather than only a non-null adapter, and getAdapter is
		// dereferenced inside the condition.
		assertTrue(until(() -> list.getAdapter().getCount() == 3));
		assertEquals("返修退换货", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.my_account_security_item_name)).getText().toString());
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.my_account_security_item_description).getVisibility());
		// Clicks position 2 with id 2 and no view, which is the row checked above.
		list.performItemClick(null, 2, 2);
		assertTrue(until(() -> shadowOf(activity).peekNextStartedActivity() != null));
		assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").contains("to=http"));
	}

	@Test
	public void securityReplyChangesTheListOnlyOnTheUiThread() throws Exception {
		signIn();
		final MyAccountSecurityActivity activity = Robolectric.buildActivity(MyAccountSecurityActivity.class).setup().get();
		assertTrue(until(() -> activity.listAdapter.getCount() == 3));
		// A one-slot array holds the reply because the lambda can only capture effectively final
		// locals.
		final HttpGroup.HttpResponse[] reply = new HttpGroup.HttpResponse[1];
		final CountDownLatch done = new CountDownLatch(1);
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("accountSecurity");
		setting.setListener((HttpGroup.OnEndListener) response -> { reply[0] = response; done.countDown(); });
		// Sends the same function outside the activity and waits up to 10 s for the reply on the
		// latch.
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		// Delivers the reply straight to the activity's listener; until the looper idles, the
		// count stays at 3.
		activity.onEnd(reply[0]);
		assertEquals(3, activity.listAdapter.getCount());
		shadowOf(Looper.getMainLooper()).idle();
		// Only after the main looper runs does the count change from 3 to 6.
		assertEquals(6, activity.listAdapter.getCount());
	}
}
