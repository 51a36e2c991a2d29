/*
 * Walks the rows of StMoreActivity while signed out. The version line must read 1.0, and About
 * must open a screen whose version line reads "版本：1.0 (1)". Feedback and recommend open their
 * screens, recommend with a fixed download URL. The setup row must start MessagePullService with
 * the clear-image action and toast success at once. The version row must, after its check
 * finishes, toast that the app is the latest.
 */
package com.weltetia.app.stuan.home;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.mall.more.AboutActivity;
import com.weltetia.app.mall.more.FeedbackActivity;
import com.weltetia.app.mall.service.MessagePullService;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StMoreFragmentTest {

    @Test
    public void moreRowsOpenAboutFeedbackRecommendCheckUpdateAndClearImages() throws Exception {
        StubFixture.signedOut();
        StMoreActivity activity = Robolectric.buildActivity(StMoreActivity.class).setup().get();
        // The version shown is 1.0.
        assertEquals("当前版本：1.0", ((TextView) activity.findViewById(R.id.more_jd_current_version)).getText().toString());

        activity.findViewById(R.id.menu_about).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // The About intent is built into a real activity, so the test can read the version line it
        // shows.
        AboutActivity aboutPage = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("版本：1.0 (1)", ((TextView) aboutPage.findViewById(R.id.product_version)).getText().toString());

        activity.findViewById(R.id.menu_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.menu_app_recommond).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The recommend row opens WebActivity with a fixed download address in its url extra.
        assertEquals("http://m.shop.example/download/inner_android.html?v=t", web.getStringExtra("url"));

        activity.findViewById(R.id.menu_setup).performClick();
        // The service is started through the application, so it is read from the application's
        // shadow and not from the activity's.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MessagePullService.class.getName(), service.getComponent().getClassName());
        assertEquals("Action_Clear_Cache_Image", service.getAction());
        // The success toast comes right away, before any result from the service.
        assertEquals(activity.getString(R.string.local_cache_clear_image_toast_succeed), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.menu_version).performClick();
        // The version check ends later, so the test waits for the upgrade_latest toast.
        assertTrue(until(() -> activity.getString(R.string.upgrade_latest).equals(ShadowToast.getTextOfLatestToast())));
    }
}
