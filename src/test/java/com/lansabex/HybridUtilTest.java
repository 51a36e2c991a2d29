/*
 * Checks that HybridUtil, after check against a gateway served by StubServer, switches the jdstuan
 * base directory from the bundled asset URL to a downloaded directory. The zxindex.html in that
 * directory must match the bundled one byte for byte.
 */
package com.lansabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HybridUtilTest {

	private static final String DEFAULT = "file:///android_asset/hybrid/default";

	@Test
	public void checkDownloadsThePluginAndSwitchesToIt() throws Exception {
		StubServer.start();
		// the app's HybridUtil is one per process; this test starts it as the tab bar does
		Field instance = HybridUtil.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Setting the static instance to null gives this test a new HybridUtil instead of one left
		// by an earlier test in the same process.
		instance.set(null, null);
		HybridUtil util = HybridUtil.getInstance(RuntimeEnvironment.getApplication(), "jdstv3");
		// Before check, the default passed in comes back unchanged.
		assertEquals(DEFAULT, util.getCurrentBaseDirUrl("jdstuan", DEFAULT));
		util.check("http://gateway.example");
		// The download ends off the test thread and may post to the main looper, so the loop idles
		// the looper and sleeps, for up to 200 × 50 ms = 10 s, until the URL leaves the default.
		for (int i = 0; i < 200 && DEFAULT.equals(util.getCurrentBaseDirUrl("jdstuan", DEFAULT)); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		File dir = new File(util.getCurrentBaseDirUrlWithoutURIHead("jdstuan", DEFAULT));
		// The downloaded copy is expected in a directory named buff2.
		assertEquals("buff2", dir.getName());
		assertEquals(new String(Files.readAllBytes(new File("src/main/assets/hybrid/default/zxindex.html").toPath())),
				new String(Files.readAllBytes(new File(dir, "zxindex.html").toPath())));
	}
}
