/*
 * Checks the "mine" tab in three states. When logged out it shows the login panel and hides the
 * order rows, and its login button starts LoginActivity for a result; that result must show the
 * user's greeting. When logged in it shows the name, a balance of 128.50, a saved avatar file and
 * three order rows, the third opening the full order list. Logging out asks first, and only the
 * dialog's positive button clears the login and remember flags and returns the pager to the first
 * tab. mine() builds the tab screen into tabs, and close() destroys it after each test.
 */
package com.weltetia.app.stuan.home;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.login.LoginCookies;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.personel.MyOrderInfoListActivity;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.stmall.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StMineFragmentTest {

    /**
     * Set by mine() in each test and destroyed in close().
     */
    private ActivityController<MainTabsFragmentActivity> tabs;

    @After
    public void close() {
        tabs.pause().stop().destroy();
    }

    private StMineFragment mine() throws Exception {
        tabs = Robolectric.buildActivity(MainTabsFragmentActivity.class).setup();
        LinearLayout bar = (LinearLayout) tabs.get().findViewById(R.id.button_line);
        // The bottom bar fills in after setup, so the test waits for five buttons before clicking
        // the fourth, at index 3.
        assertTrue(until(() -> bar.getChildCount() == 5));
        bar.getChildAt(3).performClick();
        return StMineFragment.getInstance();
    }

    @Test
    public void loggedOutShowsLoginWhoseResultShowsTheUser() throws Exception {
        StubFixture.signedOut();
        StMineFragment mine = mine();
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.stuan_mine_logout).getVisibility());
        // isShown is false here because the order rows are hidden.
        assertFalse(mine.getView().findViewById(R.id.my_order_content).isShown());
        mine.getView().findViewById(R.id.personel_login_but).performClick();
        // The login screen is started for a result from the tab activity, marked as coming from
        // the personal page.
        Intent login = shadowOf(tabs.get()).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("from_page_personal", login.getStringExtra("extra_from_page"));

        // The user is signed in before the result is delivered, so the fragment finds a logged-in
        // user when it handles RESULT_OK.
        StubFixture.signIn("zhangsan", "123456");
        shadowOf(tabs.get()).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(until(() -> mine.welcomeText.getText().toString().contains("zhangsan")));
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.stuan_mine_login).getVisibility());
    }

    @Test
    public void loggedInShowsNameBalanceAvatarAndOrderRows() throws Exception {
        StubFixture.signIn("zhangsan", "123456");
        StMineFragment mine = mine();
        TextView balance = (TextView) mine.getView().findViewById(R.id.user_balance);
        assertTrue(until(() -> balance.getText().toString().contains("128.50")));
        assertEquals("您好，zhangsan", mine.welcomeText.getText().toString());
        // Waits for the avatar to be written to the photo manager's file, which happens after the
        // view is shown.
        assertTrue(until(() -> mine.photoManager.getPhotoFile().exists()));

        LinearLayout orders = (LinearLayout) mine.getView().findViewById(R.id.my_order_content);
        // Three order rows, where the third one opens the list of all orders titled "最近订单".
        assertEquals(3, orders.getChildCount());
        orders.getChildAt(2).performClick();
        Intent list = shadowOf(tabs.get()).getNextStartedActivity();
        assertEquals(MyOrderInfoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("allOrdersFunctionList", list.getStringExtra("functionId"));
        assertEquals("最近订单", list.getStringExtra("title"));
    }

    @Test
    public void logoutAsksThenClearsTheStateAndOpensTheHomeTab() throws Exception {
        StubFixture.signIn("zhangsan", "123456");
        LoginCookies.setRemember(true);
        StMineFragment mine = mine();
        mine.getView().findViewById(R.id.personel_logout_but).performClick();
        // Clicking logout only opens the dialog, so the user stays logged in until the positive
        // button is pressed.
        assertTrue(LoginUser.isLoggedIn());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> !LoginUser.isLoggedIn()));
        // Logging out must set the "login" flag to false (the default of true would show it was
        // never written) and turn remember off.
        assertFalse(CommonUtil.getJdSharedPreferences().getBoolean("login", true));
        assertFalse(LoginCookies.isRemember());
        // The pager is sent back to item 0 after logout.
        assertEquals(0, ((ViewPager) tabs.get().findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.stuan_mine_logout).getVisibility());
    }
}
