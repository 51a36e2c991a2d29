/*
 * Tests TaskPool's ordering and signalling. Queued tasks run in ascending priority number once the
 * workers start. A signal sent before awaitFreeWorker is kept rather than lost.
 */
package com.weltetia.app.mall.utils.threadpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskPoolTest {

	@Test
	public void queuedTasksRunLowestPriorityNumberFirst() throws Exception {
		final List<Integer> order = Collections.synchronizedList(new ArrayList<Integer>());
		final CountDownLatch done = new CountDownLatch(3);
		TaskPool pool = new TaskPool(1, 1);
		// Tasks are submitted before startWorkers, so all three wait in the queue together. The
		// recorded order then reflects priority, not submission order (3000, 1000, 2000).
		for (final int priority : new int[] { 3000, 1000, 2000 }) {
			pool.submit(new Runnable() {
				public void run() {
					order.add(priority);
					done.countDown();
				}
			}, priority);
		}
		pool.startWorkers();
		done.await(10, TimeUnit.SECONDS);
		assertEquals("[1000, 2000, 3000]", order.toString());
	}

	/** A worker that went idle just before the dispatcher waits has signalled already: that wake-up isn't lost. */
	@Test
	public void aSignalSentBeforeTheWaitEndsIt() throws Exception {
		final TaskPool full = new TaskPool(0, 0);
		// signal() comes before any waiter exists; awaitFreeWorker must still return true on its
		// own thread within five seconds.
		full.signal();
		FutureTask<Boolean> waited = new FutureTask<Boolean>(full::awaitFreeWorker);
		Thread dispatcher = new Thread(waited);
		// A daemon thread, so a wait that never ends cannot keep the JVM alive after the timeout
		// fails the test.
		dispatcher.setDaemon(true);
		dispatcher.start();
		assertTrue(waited.get(5, TimeUnit.SECONDS));
	}
}
