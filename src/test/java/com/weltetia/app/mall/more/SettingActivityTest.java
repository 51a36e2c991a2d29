/*
 * Covers three settings actions. Clearing the cache disables that option, locates again from a
 * simulated GPS fix, shows the area in a dialog and in the location summary, and saves the
 * province id. The quiet-hours dialog stores the values of its two wheels under their preference
 * keys. The push-category entry opens the filter screen. The location test grants permissions,
 * enables GPS and sets a fresh CityConfig before the settings screen is built.
 */
package com.weltetia.app.mall.more;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.location.CityConfig;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void clearCacheLocatesAgainAndShowsTheArea() throws Exception {
        StubFixture.signedOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        StubFixture.freshCityConfig();
        // CityConfig is created after the permissions and the fresh config are in place, and the
        // pause gives its start-up work time to run before the screen is built.
        CityConfig.getInstance();
        Thread.sleep(300);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The click listener is called directly, and the preference must be disabled at once,
        // before any fix arrives.
        activity.clearCachePreference.getOnPreferenceClickListener().onPreferenceClick(activity.clearCachePreference);
        assertTrue(!activity.clearCachePreference.isEnabled());
        // The condition is already true, so this call only gives queued work a turn before the fix
        // is posted.
        until(() -> true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.93);
        fix.setLongitude(116.45);
        shadowOf(lm).simulateLocation(fix);
        // The dialog message is checked by its ending, with province, county and ring area each on
        // its own line; the summary below joins the same three parts with spaces.
        assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("北京\n朝阳区\n三环以内")));
        assertEquals(72, CityConfig.cityId);
        assertEquals("北京 朝阳区 三环以内", activity.locationPreference.getSummary().toString());
        // The preference is enabled again once the area is resolved.
        assertTrue(activity.locationPreference.isEnabled());
        // provinceId is saved as a string, so it is compared with the text 1.
        assertEquals("1", CommonUtil.getJdSharedPreferences().getString("provinceId", null));
    }

    @Test
    public void quietHoursAreSavedFromTheTwoWheels() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Opening the quiet-hours dialog creates the two wheels, which are set to 23 and 7 (an end
        // below the start) and saved with the positive button.
        activity.unPushTimePreference.getOnPreferenceClickListener().onPreferenceClick(activity.unPushTimePreference);
        activity.startTimeWheel.setValue(23);
        activity.endTimeWheel.setValue(7);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> true);
        // A default of -1 makes a missing key fail the check instead of matching a stored value.
        assertEquals(23, CommonUtil.getJdSharedPreferences().getInt(activity.getString(R.string.msg_auto_un_push_time_start_time_key), -1));
        assertEquals(7, CommonUtil.getJdSharedPreferences().getInt(activity.getString(R.string.msg_auto_un_push_time_end_time_key), -1));
    }

    @Test
    public void pushCategoriesOpenTheirFilter() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // null is passed as the preference, so the listener must not need it.
        activity.findPreference("push_category").getOnPreferenceClickListener().onPreferenceClick(null);
        assertEquals(PushMessageCategoryFilterSetting.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
