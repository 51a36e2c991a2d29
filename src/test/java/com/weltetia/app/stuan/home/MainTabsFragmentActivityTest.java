/*
 * Opens MainTabsFragmentActivity signed out against the stub. It checks the five-button tab bar
 * and the pager, TabsAdapter's fragment lookup, the NONAME setting that opens StNonameActivity,
 * and the exit flow through the back key and the menu. Each test opens its own controller through
 * open(). close() tears it down and resets NONAME to "local".
 */
package com.weltetia.app.stuan.home;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.weltetia.app.StubFixture;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.adapter.TabsAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import stub.GroupBuyApi;

@RunWith(RobolectricTestRunner.class)
public class MainTabsFragmentActivityTest {

    /**
     * Set by open(); close() dereferences it, so every test must call open() first.
     */
    private ActivityController<MainTabsFragmentActivity> tabs;

    @Before
    public void start() throws Exception {
        StubFixture.signedOut();
        // Clears recorded process kills so wasKilled in the exit test reflects only that test.
        ShadowProcess.clearKilledProcesses();
    }

    @After
    public void close() {
        // Restores the setting the promo test changes, so other tests keep the local behaviour.
        GroupBuyApi.CONFIG.put("NONAME", "local");
        tabs.pause().stop().destroy();
    }

    private MainTabsFragmentActivity open() throws Exception {
        tabs = Robolectric.buildActivity(MainTabsFragmentActivity.class).setup();
        LinearLayout bar = (LinearLayout) tabs.get().findViewById(R.id.button_line);
        // The tab bar is filled after setup, so open() waits until all five buttons exist.
        assertTrue(until(() -> bar.getChildCount() == 5));
        return tabs.get();
    }

    @Test
    public void tabBarFromMenuXmlSwitchesThePages() throws Exception {
        MainTabsFragmentActivity activity = open();
        LinearLayout bar = (LinearLayout) activity.findViewById(R.id.button_line);
        assertEquals("首页", ((Button) bar.getChildAt(0)).getText().toString());
        assertTrue(bar.getChildAt(0).isSelected());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        Button mine = (Button) bar.getChildAt(3);
        assertEquals("我的", mine.getText().toString());
        // Clicking the button at index 3 must move the pager to page 3 and move the selected state
        // away from the first button.
        mine.performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(mine.isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
    }

    @Test
    public void tabsAdapterReadsThePagerAndFragmentsOfItsActivity() throws Exception {
        MainTabsFragmentActivity activity = open();
        // A fresh adapter on the activity's pager counts no pages of its own, yet it still
        // resolves fragment 0 to the StHomeFragment instance.
        TabsAdapter adapter = new TabsAdapter(activity, (ViewPager) activity.findViewById(R.id.view_pager)) {};
        assertEquals(0, adapter.getCount());
        assertSame(StHomeFragment.getInstance(), adapter.getFragmentAt(0));
    }

    @Test
    public void promoConfigNotLocalOpensTheNonamePage() throws Exception {
        // Any value other than "local" is expected to open StNonameActivity with that value as its
        // NONAME extra.
        GroupBuyApi.CONFIG.put("NONAME", "http://m.shop.example/noname.html");
        MainTabsFragmentActivity activity = open();
        assertTrue(until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StNonameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://m.shop.example/noname.html", next.getStringExtra("NONAME"));
    }

    @Test
    public void backTwiceExitsAndTheMenuExitAsksFirst() throws Exception {
        MainTabsFragmentActivity activity = open();
        // The first back press only shows the exit toast and leaves the process alive.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(activity.getString(R.string.exit_toast_message), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // Clicking the menu popup's content asks for confirmation in a dialog instead of exiting.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.pg_home_exit_confrim_string), shadowOf(dialog).getMessage().toString());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // A second back press after the first one kills the process.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
