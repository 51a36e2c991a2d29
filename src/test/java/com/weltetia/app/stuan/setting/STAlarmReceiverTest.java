/*
 * Checks a deal reminder end to end. AlarmHelper must schedule the alarm five minutes before the
 * given start. Sending its PendingIntent and idling the main looper must open the AlarmReceiver
 * screen and remove the saved reminder, leaving "{}".
 */
package com.weltetia.app.stuan.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class STAlarmReceiverTest {

    @Test
    public void firedReminderShowsTheReminderScreenAndIsDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long start = System.currentTimeMillis() + 2 * 60 * 1000;
        // The key is passed as "0" followed by the deal id.
        AlarmHelper.setAlarm(app, "0" + "1003", start, true);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // With the start two minutes ahead, the trigger is now plus 120000 minus 300000, that is
        // 180000 ms in the past.
        assertEquals(start - 5 * 60 * 1000, alarm.triggerAtTime);

        alarm.operation.send();
        // The looper is idled so that the broadcast sent by the alarm is delivered before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AlarmReceiver.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("{}", app.getSharedPreferences("alarm", 0).getString("shared_str", ""));
    }
}
