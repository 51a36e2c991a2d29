/*
 * Checks that application start-up ran to its end, by sampling effects of its steps: the crash
 * handler, screen density, the bitmap kit and the image loader.
 */
package com.weltetia.app.mall;

import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.MyUncaughtExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Test
	public void startRunsToItsEnd() {
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof MyUncaughtExceptionHandler);
		assertTrue(DPIUtil.getDensity() > 0);
		// The native library is expected to fail to load here, and start-up must still go on past
		// that step.
		assertTrue(MyApplication.getBitmapkitUtils().isLoadLibFailed);
		assertTrue(ImageLoader.getInstance().isInited());
	}
}
