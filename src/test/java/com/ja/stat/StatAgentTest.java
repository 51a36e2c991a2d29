/*
 * Exercises the statistics path end to end under Robolectric. Launching AboutActivity should
 * produce a start event at the analytics receiver and a page visit at the log receiver, each then
 * cleared from its local store. The page-access thread's ready flag must also stay readable while
 * that thread waits. Uploads come from background threads, so the tests poll what the StubServer's
 * LogApi has recorded rather than checking right after the launch.
 */
package com.ja.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ja.sdk.db.EventLogStore;
import com.ja.sdk.pageaccess.PageAccessMainThread;
import com.ja.sdk.store.PageAccessStore;
import com.weltetia.app.mall.more.AboutActivity;

import stub.LogApi;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StatAgentTest {

	@Before
	public void startStub() throws Exception {
		// Each test starts the stub and empties LogApi.received, so any match that awaitUpload
		// finds comes from this test.
		StubServer.start();
		LogApi.received.clear();
	}

	/** The first upload to host + path that mentions text, waiting up to 20 s. */
	public static String awaitUpload(String receiver, String text) throws InterruptedException {
		// 200 rounds with a 100 ms sleep give the 20 s limit; the receiver's list is null until
		// its first upload, and null is returned if nothing matches in time.
		for (int i = 0; i < 200; i++) {
			List<String> got = LogApi.received.get(receiver);
			if (got != null) {
				for (String upload : got) {
					if (upload.contains(text)) {
						return upload;
					}
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	@Test
	public void pageStartEventReachesTheReceiverAndLeavesTheStore() throws Exception {
		// setup() runs the activity through create, start and resume, which is what yields the
		// page start event.
		Robolectric.buildActivity(AboutActivity.class).setup();
		String upload = awaitUpload("analytics.example/maengine/jmalog/receiveMobileAppLog.action", "AboutActivity");
		assertNotNull(upload);
		// The analytics upload is an object whose bodys array holds the events; the first must be
		// the start event.
		JSONObject event = new JSONObject(upload).getJSONArray("bodys").getJSONObject(0);
		assertEquals("start", event.getString("event"));
		// Deletion from the store may follow the upload on another thread, so the store is polled
		// for up to 50 × 100 ms = 5 s before the final check.
		for (int i = 0; i < 50 && EventLogStore.queryAll(RuntimeEnvironment.getApplication()).length() > 0; i++) {
			Thread.sleep(100);
		}
		assertEquals(0, EventLogStore.queryAll(RuntimeEnvironment.getApplication()).length());
	}

	@Test
	public void pageVisitIsUploadedByThePageAccessThread() throws Exception {
		// The activity is paused after setup, ending the visit that the page-access thread then
		// uploads.
		Robolectric.buildActivity(AboutActivity.class).setup().pause();
		String upload = awaitUpload("log.example/mobile/log/receiveMobileAppLog.action", "AboutActivity");
		assertNotNull(upload);
		// This receiver gets a bare JSON array of visits, unlike the analytics receiver's object
		// with bodys.
		JSONObject visit = new JSONArray(upload).getJSONObject(0);
		assertEquals(AboutActivity.class.getName(), visit.getString("page"));
		for (int i = 0; i < 50 && PageAccessStore.getPending(RuntimeEnvironment.getApplication()).length() > 0; i++) {
			Thread.sleep(100);
		}
		assertEquals(0, PageAccessStore.getPending(RuntimeEnvironment.getApplication()).length());
	}

	@Test
	public void readyCanBeAskedWhileThePageAccessThreadWaitsForVisits() throws Exception {
		Robolectric.buildActivity(AboutActivity.class).setup();
		// The flag is read on a separate daemon thread, so a blocking getReady fails by the 20 s
		// timeout of get rather than hanging the run, and a stuck thread does not keep the JVM
		// alive.
		FutureTask<Boolean> asked = new FutureTask<Boolean>(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				while (!PageAccessMainThread.getInstance().getReady()) {
					Thread.sleep(100);
				}
				// After ready first turns true, it is read again 500 ms later, while the thread
				// waits for visits, and must still be true.
				Thread.sleep(500);
				return PageAccessMainThread.getInstance().getReady();
			}
		});
		Thread asker = new Thread(asked);
		asker.setDaemon(true);
		asker.start();
		assertTrue(asked.get(20, TimeUnit.SECONDS));
	}
}
