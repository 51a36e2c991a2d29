/*
 * Exercises LoginActivity, LoginUser and LoginCookies against the account API. A correct password
 * finishes with RESULT_OK, sets the saved login flag and the remember setting, and binds the pin
 * to a device for push until sign-off. A wrong password shows the server's message and leaves the
 * screen open. The tests also cover the stored pin history with its confirmed delete, and the
 * start-up paths through registerLoginCallback and init for a remembered login that still works or
 * has failed. The @Before method signs out before every test.
 */
package com.weltetia.app.mall.login;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.AccountApi;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void signedOut() throws Exception {
        StubFixture.signedOut();
    }

    /**
     * Builds the activity as if opened from the personal page, fills in account and password, sets
     * the remember box and taps login. The result arrives asynchronously, so callers wait on the
     * returned activity or on LoginUser.
     */
    private LoginActivity login(String account, String password, boolean remember) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("extra_from_page", "from_page_personal")).setup().get();
        ((EditText) activity.findViewById(R.id.login_input_name)).setText(account);
        ((EditText) activity.findViewById(R.id.login_input_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.remember_user)).setChecked(remember);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void loginReturnsOkWithTheUserLoggedInRememberedAndBoundForPush() throws Exception {
        // Every device token's pin is blanked first, so the later containsValue check can only
        // pass through a binding made by this login.
        AccountApi.DEVICES.replaceAll((token, pin) -> "");
        LoginActivity activity = login("zhangsan", "123456", true);
        assertTrue(until(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(LoginUser.isLoggedIn());
        assertEquals("zhangsan", LoginUser.getPin());
        assertTrue(CommonUtil.getJdSharedPreferences().getBoolean("login", false));
        assertTrue(LoginCookies.isRemember());
        assertTrue(until(() -> AccountApi.DEVICES.containsValue("zhangsan")));
        // Signing off with true must also remove the push binding; the wait below fails if the pin
        // stays against any device.
        LoginUser.setUserStateOff(true);
        assertTrue(until(() -> !AccountApi.DEVICES.containsValue("zhangsan")));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = login("zhangsan", "wrong", true);
        // The dialog text must equal the server's message exactly; getMessage returns a
        // CharSequence, hence the toString before equals.
        assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "账户名与密码不匹配，请重新输入".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        assertFalse(LoginUser.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void historyEntryFillsTheAccountAndDeletingAsksFirst() throws Exception {
        // Storing lisi and then zhangsan puts zhangsan first. That is why the account field opens
        // with zhangsan and history position 1 is lisi.
        LoginActivity.storePin("lisi");
        LoginActivity.storePin("zhangsan");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangsan", activity.accountInput.getText().toString());
        activity.findViewById(R.id.login_history_button).performClick();
        assertEquals(View.VISIBLE, activity.historyView.getVisibility());
        ListView list = (ListView) activity.findViewById(R.id.login_history_list);
        // populateItems lays out the rows so that getChildAt(0) below has a view in which to find
        // the delete button.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(1);
        assertEquals("lisi", activity.accountInput.getText().toString());
        assertEquals(View.GONE, activity.historyView.getVisibility());

        // Row 0 holds zhangsan. Its delete asks first, and only the dialog's positive button
        // removes it, leaving lisi as the whole stored history string.
        list.getChildAt(0).findViewById(R.id.login_history_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> activity.historyItems.size() == 1));
        assertEquals("lisi", CommonUtil.getJdSharedPreferences().getString("loginHistory", ""));
    }

    @Test
    public void rememberedLoginAtStartNotifiesTheCaller() throws Exception {
        login("zhangsan", "123456", true);
        assertTrue(until(LoginUser::isLoggedIn));
        // After setUserStateOff(false), registerLoginCallback is expected to restore the login by
        // itself: the callback runs and isLoggedIn is true again without the form being used.
        LoginUser.setUserStateOff(false);
        MyActivity caller = Robolectric.buildActivity(MyActivity.class).setup().get();
        AtomicBoolean done = new AtomicBoolean();
        LoginActivity.registerLoginCallback(caller, () -> done.set(true), -1);
        assertTrue(until(done::get));
        assertTrue(LoginUser.isLoggedIn());
    }

    @Test
    public void expiredRememberedLoginShowsTheErrorDialogWhoseOkOpensLogin() throws Exception {
        // Remember is on and a pin is stored, but no login has succeeded in this test. The
        // expected outcome is the error dialog, remember cleared, and a LoginActivity start once
        // OK is pressed.
        LoginCookies.setRemember(true);
        CommonUtil.getJdSharedPreferences().edit().putString("rememberedPin", "zhangsan").commit();
        MyActivity caller = Robolectric.buildActivity(MyActivity.class).setup().get();
        AtomicBoolean done = new AtomicBoolean();
        LoginActivity.init(caller, () -> done.set(true), -1);
        assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && caller.getString(R.string.alert_message_error_login)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Remember is already off before the button is pressed, so the failure alone clears it.
        assertFalse(LoginCookies.isRemember());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(done::get));
        // Pressing OK both runs the callback and starts LoginActivity from the caller, while the
        // user stays logged out.
        assertEquals(LoginActivity.class.getName(), shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LoginUser.isLoggedIn());
    }
}
