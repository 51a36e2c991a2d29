/*
 * Checks the screen for a deal that has not started yet. It is built from a DealFixture team with
 * id 502, and must show the seller line, intro, countdown and rebate. It must open the cart and
 * confirm a reminder, and then, once the main looper has idled past the start, open
 * STDetailActivity for the same team and finish itself.
 */
package com.weltetia.app.stuan.home;

import static com.weltetia.app.stuan.home.DealFixture.open;
import static com.weltetia.app.stuan.home.DealFixture.team;
import static com.weltetia.app.stuan.home.DealFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.weltetia.app.mall.shopping.ShoppingCartNewActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.model.TeamInfo;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class STSoonDetailActivityTest {

	@Test
	public void countsDownToTheStartThenOpensTheDetail() throws Exception {
		STSoonDetailActivity activity = Robolectric.buildActivity(STSoonDetailActivity.class,
				open(STSoonDetailActivity.class, team(502, 2500, 86400000, 2))).setup().get();
		TextView deliver = (TextView) activity.findViewById(R.id.st_deliver_info);
		// until must return true. The deliver line and the intro are filled after setup() returns,
		// so the test waits for them instead of reading them at once.
		assertTrue(until(() -> deliver.getText().toString().startsWith("由 商城自营 发货")));
		assertTrue(until(() -> "双人火锅套餐".equals(((TextView) activity.findViewById(R.id.stuan_intro)).getText().toString())));
		// A countdown beginning "00:00:0" means fewer than ten seconds are left, which is what
		// lets the four-second idle below reach the start.
		assertTrue(((TextView) activity.findViewById(R.id.titleText)).getText().toString().startsWith("距开始：00:00:0"));
		assertEquals("5.0折", ((TextView) activity.findViewById(R.id.st_curitem_rebate)).getText().toString());
		activity.findViewById(R.id.titleRightButton).performClick();
		assertEquals(ShoppingCartNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.tip_checkbox).performClick();
		assertEquals("已设置提醒，将在开始前5分钟提醒您", ShadowToast.getTextOfLatestToast());
		// Advancing the main looper's clock by four seconds lets the countdown run out. Without
		// it, no detail intent is ever started and the activity keeps running.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(STDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen gets the team list under "stuan.goods.list", and its first entry must
		// be the same team 502 the screen was opened with.
		assertEquals(502, ((List<TeamInfo>) detail.getSerializableExtra("stuan.goods.list")).get(0).getTeamId());
		assertTrue(activity.isFinishing());
	}
}
