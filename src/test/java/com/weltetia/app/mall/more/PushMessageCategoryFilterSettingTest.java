/*
 * Checks the push category filter screen. For a signed-in user, three category checkboxes load
 * with their saved states, and a change to one is sent to the account API. A signed-out user gets
 * an empty category group.
 */
package com.weltetia.app.mall.more;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceCategory;

import com.weltetia.app.StubFixture;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.AccountApi;

@RunWith(RobolectricTestRunner.class)
public class PushMessageCategoryFilterSettingTest {

    /**
     * Finds the group holding the category checkboxes by the key kept in the string resources.
     */
    private PreferenceCategory categories(PushMessageCategoryFilterSetting setting) {
        return (PreferenceCategory) setting.findPreference(setting.getString(R.string.msg_auto_update_category_filter_category_key));
    }

    @Test
    public void userCategoriesLoadAndAToggleReachesTheServer() throws Exception {
        StubFixture.signIn("lisi", "abc123");
        PushMessageCategoryFilterSetting setting = Robolectric.buildActivity(PushMessageCategoryFilterSetting.class).setup().get();
        assertTrue(until(() -> categories(setting).getPreferenceCount() == 3));
        CheckBoxPreference promotion = (CheckBoxPreference) setting.findPreference("promotion");
        assertFalse(promotion.isChecked());
        assertTrue(((CheckBoxPreference) setting.findPreference("order")).isChecked());

        // The change listener is called directly with true, as a tap would call it; the box is
        // then expected to become checked.
        promotion.getOnPreferenceChangeListener().onPreferenceChange(promotion, true);
        assertTrue(until(promotion::isChecked));
        // After promotion is turned on, the server's record for lisi must no longer contain a
        // promotion key.
        assertFalse(AccountApi.SUBSCRIPTIONS.get("lisi").has("promotion"));
    }

    @Test
    public void loggedOutUserSeesNoCategories() throws Exception {
        StubFixture.signedOut();
        PushMessageCategoryFilterSetting setting = Robolectric.buildActivity(PushMessageCategoryFilterSetting.class).setup().get();
        assertTrue(until(() -> categories(setting).getPreferenceCount() == 0));
    }
}
