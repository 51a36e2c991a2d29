/*
 * Verifies that exactly five stored page visits go out as one upload to the mobile-app log
 * receiver and that none remain pending afterwards.
 */
package com.ja.sdk.pageaccess;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.ja.sdk.store.PageAccessStore;

import stub.LogApi;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PageAccessDataHandleTest {

	@Test
	public void exactlyFiveVisitsGoAsOneGroupAndLeaveTheStore() throws Exception {
		StubServer.start();
		LogApi.received.clear();
		Context app = RuntimeEnvironment.getApplication();
		for (int i = 0; i < 5; i++) {
			PageAccessStore.add(app, new JSONObject().put("page", "p" + i));
		}
		// Five is the boundary case: a full group of five must yield one upload and no second,
		// empty one.
		PageAccessDataHandle.getInstance().uploadBatches(app, PageAccessStore.getPending(app));
		List<String> got = LogApi.received.get("log.example/mobile/log/receiveMobileAppLog.action");
		assertEquals(1, got.size());
		assertEquals(5, new JSONArray(got.get(0)).length());
		assertEquals(0, PageAccessStore.getPending(app).length());
	}
}
