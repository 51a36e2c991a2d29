/*
 * Checks the full-size image screen. The first test opens it from the product gallery and checks
 * the url, the thumbnails and that picking a thumbnail switches the url. The second gives it a url
 * the server cannot serve and expects a failure toast.
 */
package com.weltetia.app.mall.product;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

	@Test
	public void galleryPictureOpensFullSizeWithThumbnailsAndZoom() throws Exception {
		ProductFixture.signIn();
		final ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("id", 1001L)
				.putExtra("source", new SourceEntity("test", null))).setup().get();
		until(() -> detail.imageGallery.getAdapter() != null);
		// Clicking the second gallery picture opens the image screen on the url for picture 1.
		shadowOf(detail.imageGallery).performItemClick(1);
		final ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, shadowOf(detail).getNextStartedActivity())
				.setup().get();
		// Waits until the screen marks itself shown and the zoom view holds a drawable.
		assertTrue(until(() -> activity.shown && activity.zoomImageView.getDrawable() != null));
		assertEquals("http://gw.mall.example/img/1001/1.png", activity.url);
		// Three thumbnails are listed, one per product picture.
		assertEquals(3, activity.imageGallery.getAdapter().getCount());
		activity.findViewById(R.id.image_zoom_in).performClick();
		// After zooming in, picking thumbnail 0 switches the url to picture 0.
		shadowOf(activity.imageGallery).performItemClick(0);
		assertEquals("http://gw.mall.example/img/1001/0.png", activity.url);
	}

	@Test
	public void failedDownloadSaysSo() throws Exception {
		ProductFixture.signIn();
		// The activity is only built and set up; no reference is needed because the test only
		// reads the toast.
		Robolectric.buildActivity(ImageActivity.class, new Intent().putExtra("url", "http://gw.mall.example/img/none.png")).setup();
		// String.valueOf lets the comparison run while no toast exists yet.
		assertTrue(until(() -> "加载失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
	}
}
