/*
 * Drives JDMiaoShaUtil's countdown on Robolectric's paused main looper, recording each tick and
 * each finish as text, then checks that countdownCancel stops every later callback.
 */
package com.weltetia.app.mall.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JDMiaoShaUtilTest {

	@Test
	public void countdownToTheStartFinishesPhaseOneWithTheTimeLeftToTheEnd() {
		final ArrayList<String> events = new ArrayList<String>();
		JDMiaoShaUtil util = new JDMiaoShaUtil();
		util.setCountdown(2000, 5000, new JDMiaoShaUtil.CountDownListener() {
			public void changed(MyCountdownTimer timer, long time, long[] hms, int status) {
				events.add("tick" + status + ":" + new JDMiaoShaUtil().hmsToString(hms));
			}

			public boolean finish(MyCountdownTimer timer, long time, int status) {
				events.add("finish" + status + ":" + time);
				return false;
			}
		});
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		// With a start of 2000 ms and an end of 5000 ms, idling 2.5 s gives ticks at two and one
		// seconds left. Phase one then finishes and reports 3000, the time from start to end.
		assertEquals("[tick1:00:00:02, tick1:00:00:01, finish1:3000]", events.toString());

		events.clear();
		util.countdownCancel();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(0, events.size());
	}
}
