/*
 * Calls MyApplication's city-list and today's-deals requests directly and checks their parsed
 * replies, plus the offline failure. Each request gets a JsonHttpResponseHandler that stores
 * whatever it receives in an AtomicReference: the JSON on success or the message on failure. The
 * online test then polls those references while running the main looper.
 */
package com.weltetia.app.mall;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.StubFixture;
import com.weltetia.app.stmall.R;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationListsTest {

    /** Keeps what the handler is given. */
    private static JsonHttpResponseHandler handler(AtomicReference<Object> result) {
        // All three callbacks are overridden, so a reply of either JSON shape or a failure leaves
        // a non-null value, and the AtomicReference makes the callback's write visible to the
        // polling thread.
        return new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(JSONObject json) {
                result.set(json);
            }

            @Override
            public void onSuccess(JSONArray json) {
                result.set(json);
            }

            @Override
            public void onFailure(Throwable error, String message) {
                result.set(message);
            }
        };
    }

    @Test
    public void cityListAndTodaysDealsComeFromTheGroupBuyServer() throws Exception {
        // signedOut starts the stub and clears the login cookies, so both lists are fetched with
        // no user signed in.
        StubFixture.signedOut();
        MyApplication app = MyApplication.getInstance();
        AtomicReference<Object> cities = new AtomicReference<Object>(), teams = new AtomicReference<Object>();
        app.getCityList(app, handler(cities), "", true);
        app.getTodaySTList(handler(teams), new RequestParams(), true);
        assertTrue(until(() -> cities.get() != null && teams.get() != null));
        assertEquals("北京", ((JSONObject) cities.get()).getJSONArray("cityList").getJSONObject(0).getString("name"));
        // The deals reply is an array whose first element wraps the response under
        // functionItembody, and the teams array sits inside that.
        JSONArray list = ((JSONArray) teams.get()).getJSONObject(0).getJSONObject("functionItembody").getJSONObject("response").getJSONArray("teams");
        assertEquals("双人火锅套餐", list.getJSONObject(0).getString("title"));
    }

    @Test
    public void offlineCityListFailsWithThePoorNetworkText() throws Exception {
        MyApplication app = MyApplication.getInstance();
        // A null active network is how Android reports no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AtomicReference<Object> cities = new AtomicReference<Object>();
        app.getCityList(app, handler(cities), "", true);
        // No polling happens here, so the failure message must already be set when getCityList
        // returns.
        assertEquals(app.getString(R.string.alert_message_poor_network), cities.get());
    }
}
