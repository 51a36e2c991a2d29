/*
 * Tests requests queued on the async pool of HttpGroupUtils against a stub server. The listener
 * built by setting() turns each outcome into one string on a shared queue: the reply's "code" on
 * success, or the error code string on failure. Each test then blocks for up to ten seconds
 * polling that queue. The last test checks that logging out clears the shared cookie store.
 */
package com.weltetia.app.mall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpGroupTest {

	/**
	 * Filled from the listener's callback thread and drained by poll in the test thread, so this
	 * blocking queue carries results across threads.
	 */
	private final BlockingQueue<Object> results = new ArrayBlockingQueue<Object>(4);

	@Before
	public void startStub() throws Exception {
		// Runs before every test so each request has a server to reach; the TLS test calls start()
		// again to register an extra function on it.
		StubServer.start();
	}

	private HttpGroup.HttpSetting setting(String functionId) {
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId(functionId);
		setting.setListener(new HttpGroup.OnCommonListener() {
			public void onReady(HttpGroup.HttpSettingParams params) {
			}

			public void onEnd(HttpGroup.HttpResponse response) {
				results.add(response.getJSONObject().getStringOrNull("code"));
			}

			public void onError(HttpGroup.HttpError error) {
				results.add(error.getErrorCodeStr());
			}
		});
		return setting;
	}

	@Test
	public void replyOfTheStubReachesTheListener() throws Exception {
		// The stub answers logout with code "1", which reaches the queue through onEnd.
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting("logout"));
		assertEquals("1", results.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void mallApiRequestsGoOverTls() throws Exception {
		// The stub answers tlsProbe by reporting whether the request arrived secure, so getting
		// "tls" back shows the pool's request used TLS.
		StubServer.start().function("tlsProbe", r -> new JSONObject().put("code", r.secure ? "tls" : "cleartext"));
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting("tlsProbe"));
		assertEquals("tls", results.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void unknownFunctionEndsInOnError() throws Exception {
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting("noSuchFunction"));
		// The stub has no such function, so the request takes the onError path with "HTTP 404" as
		// its error code string.
		assertEquals("HTTP 404", results.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void logoutOfASessionTheServerDoesNotKnowCleansTheCookies() throws Exception {
		BasicClientCookie pin = new BasicClientCookie("pin", "u1");
		pin.setDomain("gw.mall.example");
		pin.setPath("/");
		HttpGroup.getCookieStore().addCookie(pin);
		UserUtil.onLogout(Robolectric.buildActivity(MyActivity.class).setup().get());
		// The cookies may be cleared after onLogout returns, so this polls every 100 ms for at
		// most 100 rounds (about ten seconds) and stops once the store is empty.
		for (int i = 0; i < 100 && !HttpGroup.getCookieStore().getCookies().isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertTrue(HttpGroup.getCookieStore().getCookies().isEmpty());
	}
}
