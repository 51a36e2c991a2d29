/*
 * Starts the full frame against a stub server where one banner picture throws, and reaches the
 * home screen's CommodityPromotionView by reflection. It checks that the failure shows an
 * ExceptionDrawable only once the main looper runs.
 */
package com.weltetia.app.mall.utils.ui.view;

import static com.weltetia.app.mall.FrameFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.weltetia.app.mall.FrameFixture;
import com.weltetia.app.mall.MainActivity;
import com.weltetia.app.mall.utils.ExceptionDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommodityPromotionViewTest {

	@Test
	public void aBannerPictureThatFailsShowsThePlaceholderOnTheUiThread() throws Exception {
		StubServer.start().route("gw.mall.example", "/home/img/a1.png", r -> {
			throw new java.io.IOException("gone");
		});
		MainActivity main = FrameFixture.startFrame();
		Object home = ReflectionHelpers.getField(ReflectionHelpers.getField(
				main.getLocalActivityManager().getActivity("com.weltetia.app.mall.home.HomeActivity#0"), "pagerAdapter"), "hmain");
		final CommodityPromotionView banner = ReflectionHelpers.getField(home, "homeViewController");
		// Waits for the first load to finish with one cached picture before forcing a reload.
		assertTrue(until(() -> banner.imageCache != null && banner.imageCache.size() == 1 && !banner.isLoading));

		ImageSwitcher switcher = ReflectionHelpers.getField(banner, "switcher");
		View shown = switcher.getCurrentView();
		// Emptying the cache makes refresh fetch the failing picture again instead of reusing the
		// cached copy.
		banner.imageCache.clear();
		banner.refresh();
		for (int i = 0; i < 200 && (banner.imageCache.isEmpty() || banner.isLoading); i++) {
			Thread.sleep(50);
		}
		// Before the main looper idles, the switcher still shows the same view, so the failure was
		// not applied from the loading thread.
		assertSame(shown, switcher.getCurrentView());
		FrameFixture.idle();
		assertTrue(((ImageView) switcher.getCurrentView()).getDrawable() instanceof ExceptionDrawable);
		// After the failed load, the loading container is expected to hold two children.
		assertEquals(2, banner.loadingContainer.getChildCount());
	}
}
