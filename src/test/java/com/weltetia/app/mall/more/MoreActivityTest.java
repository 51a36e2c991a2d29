/*
 * Taps the three menu entries on the More screen in turn and checks each started activity: About,
 * Feedback, and a WebActivity with the recommended-apps URL. getNextStartedActivity removes the
 * intent it returns, so each check sees only the start caused by the tap just before it.
 */
package com.weltetia.app.mall.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Test
    public void menuOpensAboutFeedbackAndTheRecommendedApps() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        activity.findViewById(R.id.menu_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.menu_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.menu_app_recommond).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The URL must match exactly, including the v=t query.
        assertEquals("http://m.shop.example/download/inner_android.html?v=t", web.getStringExtra("url"));
    }
}
