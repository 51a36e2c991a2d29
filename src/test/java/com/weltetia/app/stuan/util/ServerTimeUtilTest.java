/*
 * Checks that ServerTimeUtil.syncServerTime takes up the server's clock. With GroupBuyApi set one
 * hour ahead, getServerTime must end up within a minute of local time plus that hour.
 */
package com.weltetia.app.stuan.util;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.GroupBuyApi;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServerTimeUtilTest {

    @Test
    public void syncFollowsTheServersClock() throws Exception {
        StubServer.start();
        // The server's clock is set 3600000 ms, one hour, ahead of local time.
        GroupBuyApi.clockOffset = 3600000L;
        ServerTimeUtil.syncServerTime(Robolectric.buildActivity(Activity.class).setup().get());
        // A 60000 ms margin allows for time spent on the request, so the sync need not be exact.
        assertTrue(until(() -> Math.abs(ServerTimeUtil.getServerTime() - System.currentTimeMillis() - 3600000L) < 60000));
    }
}
