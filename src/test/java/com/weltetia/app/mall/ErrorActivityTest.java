/*
 * Drives the crash path. An uncaught exception on a background thread should start ErrorActivity,
 * and the retry button should send the crash report to the exception-log receiver, finish the
 * screen and start SplashActivity.
 */
package com.weltetia.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.os.Looper;

import com.ja.stat.StatAgentTest;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.citylist.SplashActivity;

import stub.LogApi;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {

	@Test
	public void crashOpensTheErrorScreenWhoseRetrySendsTheReportAndRestarts() throws Exception {
		StubServer.start();
		LogApi.received.clear();
		Thread crashing = new Thread(new Runnable() {
			public void run() {
				// The exception escapes run(), so the process-wide default uncaught-exception
				// handler, not the test, deals with it.
				throw new IllegalStateException("boom");
			}
		});
		crashing.start();
		// join returns only after the handler has run on the dying thread, so the started activity
		// can be checked at once.
		crashing.join();
		// The handler started the activity through the application, so the intent is read from the
		// application's shadow.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ErrorActivity.class.getName(), intent.getComponent().getClassName());

		ErrorActivity activity = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
		activity.findViewById(R.id.error_retry).performClick();
		// Retry finishes asynchronously; the loop sleeps and idles the main looper for up to 100 ×
		// 100 ms = 10 s.
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
		// The report is found by the exception message, boom, through the same polling helper as
		// the statistics tests.
		String upload = StatAgentTest.awaitUpload("analytics.example/maengine/jmalog/receiveExceptionLog.action", "boom");
		assertNotNull(upload);
		assertEquals("crash", new JSONArray(upload).getJSONObject(0).getString("type"));
		assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
