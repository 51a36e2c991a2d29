/*
 * Checks the flash-sale home tab against the server's deals. The deals must fall into two groups
 * of two, with the buying group first, and each row must show its price and a countdown. Tapping a
 * row opens STDetailActivity at that deal. The title's right text opens the rules, and the alarm
 * icon on a coming deal saves and schedules a reminder, then removes both. An offline start must
 * show the error view, whose retry button loads the list once the network is back. home() signs
 * out, builds the tab screen into the tabs field and waits for the list, and close() destroys it
 * after each test.
 */
package com.weltetia.app.stuan.home;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltetia.app.StubFixture;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.model.TeamInfo;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class StHomeFragmentTest {

    /**
     * Set by home() or by the offline test, and destroyed in close() after every test.
     */
    private ActivityController<MainTabsFragmentActivity> tabs;

    @After
    public void close() {
        tabs.pause().stop().destroy();
    }

    private StHomeFragment home() throws Exception {
        StubFixture.signedOut();
        tabs = Robolectric.buildActivity(MainTabsFragmentActivity.class).setup();
        StHomeFragment home = StHomeFragment.getInstance();
        // Waits until both groups have loaded and the coming deal's row has been laid out, since
        // data arrives after setup().
        assertTrue(until(() -> home.groupLists.size() == 2 && row(home.listView, "华米 M1 手机 白色 16G") != null));
        return home;
    }

    /** The list row showing the ware name. */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.st_item_name);
            if (text != null && name.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void flashSalesShowInTwoGroupsAndARowOpensItsDeal() throws Exception {
        StHomeFragment home = home();
        // The group now selling comes first, keyed by the jdst_buying string.
        assertEquals(home.getString(R.string.jdst_buying), home.groupKeys.get(0));
        assertEquals(2, home.groupLists.get(0).size());
        assertEquals(2, home.groupLists.get(1).size());
        View row = row(home.listView, "华米 M1 智能手机 黑色 32G");
        assertEquals("￥1599.00", ((TextView) row.findViewById(R.id.st_item_nowprice)).getText().toString());
        // The countdown text must contain "分", so it is counting in minutes.
        assertTrue(((TextView) row.findViewById(R.id.st_countdown_info)).getText().toString().contains("分"));
        row.performClick();
        Intent detail = shadowOf(tabs.get()).getNextStartedActivity();
        assertEquals(STDetailActivity.class.getName(), detail.getComponent().getClassName());
        ArrayList<TeamInfo> deals = (ArrayList<TeamInfo>) detail.getSerializableExtra("stuan.goods.list");
        // stuan.current.goods is the index of the clicked deal in the list passed along, and that
        // entry's status is "1001".
        assertEquals("1001", deals.get(detail.getIntExtra("stuan.current.goods", -1)).getStatus());
    }

    @Test
    public void titleRightOpensTheRules() throws Exception {
        StHomeFragment home = home();
        home.getView().findViewById(R.id.stuan_title_right_text).performClick();
        assertEquals(StRuleActivity.class.getName(), shadowOf(tabs.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alarmIconOnAComingDealSetsAndCancelsTheReminder() throws Exception {
        StHomeFragment home = home();
        // Only a row for a deal that has not started shows the alarm icon, which is why the 16G
        // model is used here.
        View alarm = row(home.listView, "华米 M1 手机 白色 16G").findViewById(R.id.alarm_image);
        assertEquals(View.VISIBLE, alarm.getVisibility());
        // The first tap saves a reminder whose key contains "01003" in the "alarm" preferences and
        // schedules an alarm. The second tap empties the saved map back to "{}" and leaves no
        // alarm pending.
        tap(alarm);
        assertTrue(home.getActivity().getSharedPreferences("alarm", 0).getString("shared_str", "").contains("01003"));
        assertNotNull(shadowOf(home.getActivity().getSystemService(android.app.AlarmManager.class)).getNextScheduledAlarm());
        tap(alarm);
        assertEquals("{}", home.getActivity().getSharedPreferences("alarm", 0).getString("shared_str", ""));
        assertEquals(null, shadowOf(home.getActivity().getSystemService(android.app.AlarmManager.class)).getNextScheduledAlarm());
    }

    @Test
    public void offlineStartShowsRetryWhichLoadsTheList() throws Exception {
        StubFixture.signedOut();
        // The current network is kept so it can be put back before the retry.
        android.net.ConnectivityManager cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network at build time, the fragment must show its loading error view
        // instead of the list.
        shadowOf(cm).setActiveNetworkInfo(null);
        tabs = Robolectric.buildActivity(MainTabsFragmentActivity.class).setup();
        StHomeFragment home = StHomeFragment.getInstance();
        View error = home.getView().findViewById(R.id.stuan_loading_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The network must be back before the retry click, or the retry would find itself offline
        // again.
        shadowOf(cm).setActiveNetworkInfo(network);
        home.getView().findViewById(R.id.loading_error_but).performClick();
        assertTrue(until(() -> row(home.listView, "华米 M1 智能手机 黑色 32G") != null));
        assertEquals(View.VISIBLE, home.listView.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    /**
     * Sends a press and a release at the same moment at (1,1) as raw touch events, rather than
     * calling performClick.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
