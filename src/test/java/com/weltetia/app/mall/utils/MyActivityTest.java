/*
 * Checks helpers of MyActivity and CommonUtil under Robolectric. startActivityInFrame hands an
 * intent to a frame parent or else starts it itself. runAfterLogin defers an action to a later
 * resume while logged in. CommonUtil keeps filter, region and guide flags in shared preferences.
 */
package com.weltetia.app.mall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.more.AboutActivity;
import com.weltetia.app.mall.utils.frame.ScrollableTabActivity;
import com.weltetia.app.stuan.home.StRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

	/**
	 * Records the intent instead of starting anything, so the test can see what the child passed
	 * up to its frame.
	 */
	public static class Frame extends ScrollableTabActivity {
		Intent received;

		@Override
		public void startSubActivity(Intent intent) {
			received = intent;
		}
	}

	@Test
	public void startActivityInFrameHandsTheIntentToTheFrameElseStartsIt() {
		Frame frame = Robolectric.buildActivity(Frame.class).get();
		MyActivity child = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// With the frame as parent, the intent must reach frame.received and the child itself must
		// start nothing.
		shadowOf(child).setParent(frame);
		Intent intent = new Intent(child, StRuleActivity.class);
		child.startActivityInFrame(intent);
		assertSame(intent, frame.received);
		assertNull(shadowOf(child).getNextStartedActivity());

		// A second activity with no parent falls back to starting the target activity directly.
		MyActivity alone = Robolectric.buildActivity(AboutActivity.class).setup().get();
		alone.startActivityInFrame(new Intent(alone, StRuleActivity.class));
		assertEquals(StRuleActivity.class.getName(), shadowOf(alone).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void runAfterLoginRunsOnceOnTheNextResumeOnlyWhenLoggedIn() {
		final int[] runs = new int[1];
		Runnable action = new Runnable() {
			public void run() {
				runs[0]++;
			}
		};
		// Starts signed out, so the resume that follows must not run the queued action.
		LoginUser.setUserStateOff(false);
		org.robolectric.android.controller.ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
		controller.get().runAfterLogin(action);
		controller.pause().resume();
		assertEquals(0, runs[0]);

		controller.get().runAfterLogin(action);
		LoginUser.setUserState(1);
		// After login, two registrations and two resume cycles still add up to a single run.
		controller.pause().resume().pause().resume();
		assertEquals(1, runs[0]);
		// Resets the login state so later tests start signed out.
		LoginUser.setUserStateOff(false);
	}

	@Test
	public void filterRegionAndGuideFlagsSurviveInThePreferences() {
		// Relies on fresh preferences in each test: the remember flag starts false.
		assertFalse(CommonUtil.getRememberStateSharedPreferences());
		CommonUtil.setRememberStateSharedPreferences(true);
		CommonUtil.setRegionNamePreferences("北京");
		CommonUtil.setSelectedOrderSharedPreferences(3);
		assertTrue(CommonUtil.getRememberStateSharedPreferences());
		assertEquals("北京", CommonUtil.getRegionNameSharedPreferences());
		assertEquals(3, CommonUtil.getSelectedOrderSharedPreferences());

		// Guide flags are kept per key, so setting one key leaves another unset.
		assertFalse(CommonUtil.activityIsGuided("home_camera_tip"));
		CommonUtil.setIsGuided("home_camera_tip");
		assertTrue(CommonUtil.activityIsGuided("home_camera_tip"));
		assertFalse(CommonUtil.activityIsGuided("home_recharge_tip"));
	}
}
