/*
 * Checks the feedback form. Filled-in text is sent with its contact, confirmed by a toast, and
 * closes the screen, and the contact is prefilled the next time the form opens. Blank text sets an
 * error on the content field and sends nothing. Each test starts signed out with the server's
 * FEEDBACK list emptied, so index 0 is the message this test sent.
 */
package com.weltetia.app.mall.more;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weltetia.app.StubFixture;
import com.weltetia.app.stmall.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.GroupBuyApi;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void start() throws Exception {
        StubFixture.signedOut();
        GroupBuyApi.FEEDBACK.clear();
    }

    /**
     * Fills both fields and taps the title bar's right-hand text, which serves as the send button.
     */
    private FeedbackActivity submit(String content, String contact) {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.contentEditText.setText(content);
        activity.contactEditText.setText(contact);
        activity.findViewById(R.id.stuan_title_right_text).performClick();
        return activity;
    }

    @Test
    public void feedbackIsSentWithItsContactWhichIsRemembered() throws Exception {
        FeedbackActivity activity = submit("团购页面很好用", "13800000000");
        assertTrue(until(activity::isFinishing));
        assertEquals(activity.getString(R.string.pg_more_about_alert_comment_discuss_ok), ShadowToast.getTextOfLatestToast());
        assertEquals("团购页面很好用", GroupBuyApi.FEEDBACK.get(0).getString("content"));
        assertEquals("13800000000", GroupBuyApi.FEEDBACK.get(0).getString("contact"));
        FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("13800000000", again.contactEditText.getText().toString());
    }

    @Test
    public void emptyFeedbackShowsTheErrorAndSendsNothing() throws Exception {
        // Content made only of spaces must count as empty, so the text is expected to be trimmed
        // before the check.
        FeedbackActivity activity = submit("   ", "");
        assertNotNull(activity.contentEditText.getError());
        // Pauses and calls until with a condition that is already true, giving a send that got
        // through time to reach FEEDBACK before the checks.
        Thread.sleep(300);
        until(() -> true);
        assertFalse(activity.isFinishing());
        assertTrue(GroupBuyApi.FEEDBACK.isEmpty());
    }
}
