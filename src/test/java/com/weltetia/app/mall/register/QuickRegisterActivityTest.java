/*
 * Tests quick registration by phone. An empty number only sets an error on the field. A valid
 * number gets an SMS password and moves on to QuickRegisterLoginActivity, whose login signs the
 * user in. The resend button counts down and stays disabled once too many requests were sent. Each
 * test starts signed out, and register builds the first screen, types the number and taps the
 * register button.
 */
package com.weltetia.app.mall.register;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.stmall.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.AccountApi;

@RunWith(RobolectricTestRunner.class)
public class QuickRegisterActivityTest {

    @Before
    public void signedOut() throws Exception {
        StubFixture.signedOut();
    }

    private QuickRegisterActivity register(String number) {
        QuickRegisterActivity activity = Robolectric.buildActivity(QuickRegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone_register_number_editText)).setText(number);
        activity.findViewById(R.id.phone_register_button).performClick();
        return activity;
    }

    @Test
    public void emptyNumberShowsTheErrorTipAndSendsNothing() throws Exception {
        QuickRegisterActivity activity = register("");
        // An empty number sets the field's error before anything is sent.
        assertNotNull(activity.phoneNumberEditText.getError());
        // The sleep and the trivial wait give any background work time to settle before the test
        // checks that no screen and no alert appeared.
        Thread.sleep(300);
        until(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void numberGetsItsSmsPasswordAndThePasswordStepLogsItIn() throws Exception {
        QuickRegisterActivity activity = register("13912345678");
        // The first screen finishes itself after starting the password step.
        assertTrue(until(() -> activity.isFinishing()));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuickRegisterLoginActivity.class.getName(), next.getComponent().getClassName());
        // The number is passed to the second step as mobileNum.
        assertEquals("13912345678", next.getStringExtra("mobileNum"));

        QuickRegisterLoginActivity step2 = Robolectric.buildActivity(QuickRegisterLoginActivity.class, next).setup().get();
        // The stub's AccountApi keeps the generated password for each number, so the test reads it
        // from there instead of from an SMS.
        step2.inputEdit.setText(AccountApi.USERS.get("13912345678").getString("password"));
        step2.findViewById(R.id.quick_register_login_button).performClick();
        // Logging in ends the second screen and leaves the user logged in with the phone number as
        // pin.
        assertTrue(until(step2::isFinishing));
        assertTrue(LoginUser.isLoggedIn());
        assertEquals("13912345678", LoginUser.getPin());
    }

    @Test
    public void resendCountsDownAndTooManyRequestsDisableIt() throws Exception {
        // Opens the password step directly with a number, since the resend button lives there.
        QuickRegisterLoginActivity step2 = Robolectric.buildActivity(QuickRegisterLoginActivity.class,
                new Intent().putExtra("mobileNum", "13912345679")).setup().get();
        step2.resendButton.performClick();
        // After a resend the countdown shows and the button is disabled; the next wait matches the
        // countdown text's leading 5.
        assertTrue(until(() -> step2.countdownText.getVisibility() == View.VISIBLE));
        assertFalse(step2.resendButton.isEnabled());
        assertTrue(until(() -> step2.countdownText.getText().toString().startsWith("您可以在5")));
        // Five more taps with 300 ms between them lead to an alert whose message contains ip, and
        // the button stays disabled.
        for (int i = 0; i < 5; i++) {
            step2.resendButton.performClick();
            Thread.sleep(300);
        }
        assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("ip")));
        assertFalse(step2.resendButton.isEnabled());
    }
}
