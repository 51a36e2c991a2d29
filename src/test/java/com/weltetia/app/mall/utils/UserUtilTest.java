/*
 * Signs in through the stub and logs out with UserUtil.onLogout. It checks that the login flag,
 * the "login" preference and the remember flag are all cleared by the time onLogout returns. It
 * also checks that a userInfo request sent afterwards gets code "3" from the stub.
 */
package com.weltetia.app.mall.utils;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.login.LoginCookies;
import com.weltetia.app.mall.login.LoginUser;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserUtilTest {

    @Test
    public void logoutClearsTheLocalStateAtOnceAndTheServerNoLongerKnowsTheApp() throws Exception {
        StubFixture.signIn("zhangsan", "123456");
        LoginCookies.setRemember(true);
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        // Set to true so the later false read shows that onLogout cleared it; because the read
        // defaults to true, a missing key would also pass as cleared only if set false.
        activity.putBooleanToPreference("login", true);
        UserUtil.onLogout(activity);
        assertFalse(LoginUser.isLoggedIn());
        assertFalse(CommonUtil.getJdSharedPreferences().getBoolean("login", true));
        assertFalse(LoginCookies.isRemember());

        AtomicReference<String> code = new AtomicReference<String>();
        HttpGroup.HttpSetting userInfo = new HttpGroup.HttpSetting();
        userInfo.setFunctionId("userInfo");
        userInfo.setListener((HttpGroup.OnEndListener) response -> code.set(response.getJSONObject().getStringOrNull("code")));
        HttpGroupUtils.getHttpGroupaAsynPool().add(userInfo);
        // The listener runs off the test thread, so AtomicReference carries the code back, and
        // until waits for it to appear.
        assertTrue(until(() -> code.get() != null));
        assertEquals("3", code.get());
    }
}
