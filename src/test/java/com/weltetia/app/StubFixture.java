package com.weltetia.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.HttpGroupUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import stub.StubServer;

/**
 * Starts the stub, signs the session in or out as the app does, and runs the main looper until the
 * replies reach the screen.
 */
public final class StubFixture {

    /**
     * Starts the stub and leaves no one signed in (the app's statics outlive a test). The cookies
     * are dropped here rather than through a logout, whose push unbind could answer after a later
     * login and replace its session.
     */
    public static void signedOut() throws Exception {
        StubServer.start();
        LoginUser.setUserStateOff(false);
        HttpGroup.cleanCookies();
    }

    /** Signs the session in at the stub and marks the app logged in, as a login does. */
    public static void signIn(String pin, String password) throws Exception {
        signedOut();
        final CountDownLatch done = new CountDownLatch(1);
        HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
        setting.setFunctionId("login");
        setting.putJsonParam("loginname", pin);
        setting.putJsonParam("loginpwd", password);
        setting.setListener((HttpGroup.OnEndListener) response -> done.countDown());
        HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
        done.await(10, TimeUnit.SECONDS);
        LoginUser.setUserInfo(new JSONObject().put("pin", pin));
        LoginUser.setUserState(1);
    }

    /** Drops the CityConfig of an earlier test, whose location service was another application's. */
    public static void freshCityConfig() throws Exception {
        java.lang.reflect.Field instance = com.weltetia.app.mall.location.CityConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static boolean until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
