/*
 * Checks GuideActivity's first-run behaviour: the first launch shows four pages whose last Go
 * button opens MainActivity and finishes the guide, and a second launch goes straight to
 * MainActivity without building pages.
 */
package com.weltetia.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

	@Test
	public void guideShowsFourPagesOnceThenGoOpensTheMallFrame() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		assertEquals(4, ((ViewPager) guide.findViewById(R.id.guide_container)).getAdapter().getCount());
		// pages is indexed from 0, so 3 is the fourth and last page.
		guide.pages.get(3).findViewById(R.id.gos).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf((Activity) guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());

		// The second launch depends on state the first click left behind, so the two halves must
		// run in this order.
		GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), shadowOf((Activity) again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.pages == null);
	}
}
