/*
 * Drives the flash-sale list screen against the stub server. After sign-in the screen loads two
 * rounds and labels each by whether it is already running, and its title button opens the help
 * page. Once the main looper's clock passes the end of the later round, both rows are removed and
 * the finished message is shown. The whole run uses one activity, so the clock is advanced only
 * after the row and help checks.
 */
package com.weltetia.app.mall.product;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.stmall.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LimitBuyListActivityTest {

	@Test
	public void roundsAreListedAndRemovedAsTheyEnd() throws Exception {
		// Signs in first so that the screen loads with a signed-in session.
		ProductFixture.signIn();
		final LimitBuyListActivity activity = Robolectric.buildActivity(LimitBuyListActivity.class,
				new Intent().putExtra("source", new SourceEntity("indexMiaoShaArea", ""))).setup().get();
		// The asserts below read rows 0 and 1 directly, so the test must wait for both rounds to
		// arrive before reading them.
		assertTrue(until(() -> activity.miaoShaLayout.getChildCount() == 2));
		assertEquals("每天十点开抢", activity.headerText.getText().toString());
		// the first round is running, the second is to come
		assertEquals("立即抢购", ((TextView) activity.miaoShaLayout.getChildAt(0).findViewById(R.id.app_limit_buy_product_btn)).getText().toString());
		assertEquals("即将开始", ((TextView) activity.miaoShaLayout.getChildAt(1).findViewById(R.id.app_limit_buy_product_btn)).getText().toString());
		// The title's right button starts WebActivity with the help page as its url extra.
		activity.findViewById(R.id.titleRightButton).performClick();
		Intent help = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
		assertEquals("http://m.mall.example/help/app/miaosha.html", help.getStringExtra("url"));
		// the later round runs from 120 to 240 minutes after the load
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(241));
		assertEquals(0, activity.miaoShaLayout.getChildCount());
		// With no rows left, the message view becomes visible and carries the
		// limit_buy_activity_finish text.
		TextView message = (TextView) activity.findViewById(R.id.app_limit_buy_list_message);
		assertEquals(View.VISIBLE, message.getVisibility());
		assertEquals(activity.getString(R.string.limit_buy_activity_finish), message.getText().toString());
	}
}
