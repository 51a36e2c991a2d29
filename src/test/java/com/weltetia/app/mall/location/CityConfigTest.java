/*
 * Drives CityConfig's location lookup with simulated GPS fixes. A first fix is expected to leave
 * it unresolved. A second fix, posted after an explicit query, must fill the province, city and
 * county fields and leave no update listener behind. The fix helper waits for a listener before
 * posting, since a simulated fix with no listener reaches nothing.
 */
package com.weltetia.app.mall.location;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;

import com.weltetia.app.StubFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityConfigTest {

    /**
     * Posts one GPS fix at lat and lng once the LocationManager has at least one update listener;
     * because the wait is asserted, a lookup that never asks for updates fails here rather than at
     * a later check.
     */
    private static void fix(LocationManager lm, double lat, double lng) throws Exception {
        assertTrue(until(() -> !shadowOf(lm).getLocationUpdateListeners().isEmpty()));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf(lm).simulateLocation(fix);
    }

    @Test
    public void backgroundLocationResolvesProvinceCityAndCountyOnlyInsideAnArea() throws Exception {
        StubFixture.signedOut();
        StubFixture.freshCityConfig();
        // The fine-location permission and the enabled GPS provider are both in place before
        // reset, so the lookup that follows can register for GPS updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CityConfig.getInstance().reset();

        // The 10,10 fix is expected to match no area: after the pause, located must still be false
        // and provinceId still zero.
        fix(lm, 10.0, 10.0);
        Thread.sleep(500);
        until(() -> true);
        assertFalse(CityConfig.located);
        assertEquals(0, CityConfig.provinceId);

        // queryInfoByLocation, with a handler wrapping null, registers for updates again before
        // the second fix is posted.
        CityConfig.getInstance().queryInfoByLocation(new LocationResultHandler(null));
        fix(lm, 23.12, 113.35);
        assertTrue(until(() -> CityConfig.located));
        assertEquals("广东", CityConfig.provinceName);
        assertEquals(1601, CityConfig.cityId);
        assertEquals("天河区", CityConfig.countyName);
        assertEquals(23.12, CityConfig.latitude, 0.001);
        // No listener remains once a fix resolves, so a successful lookup must unregister itself.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }
}
