/*
 * Checks under Robolectric that stored exception reports go to the exception-log receiver in
 * groups of at most five and are then removed from the store.
 */
package com.ja.logupload;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.ja.sdk.db.ExceptionLogStore;

import stub.LogApi;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExceptionLogSenderTest {

	@Test
	public void sevenStoredReportsGoAsFiveAndTwoAndAreDeleted() throws Exception {
		StubServer.start();
		// Clearing the recorded uploads first keeps reports from earlier tests out of the counts.
		LogApi.received.clear();
		Context app = RuntimeEnvironment.getApplication();
		for (int i = 0; i < 7; i++) {
			ExceptionLogStore.insert(app, new JSONObject().put("n", i));
		}
		ExceptionLogSender.setEnabled(true);
		ExceptionLogSender.getInstance().sendFiveExceptionData(app, ExceptionLogStore.queryAll(app));
		List<String> got = LogApi.received.get("analytics.example/maengine/jmalog/receiveExceptionLog.action");
		assertEquals(2, got.size());
		assertEquals(5, new JSONArray(got.get(0)).length());
		// Seven reports split 5 + 2, so the second upload holds n=5 and n=6; reading n=6 at index
		// 1 shows the order of the store is kept.
		assertEquals(6, new JSONArray(got.get(1)).getJSONObject(1).getInt("n"));
		assertEquals(0, ExceptionLogStore.queryAll(app).length());
	}
}
