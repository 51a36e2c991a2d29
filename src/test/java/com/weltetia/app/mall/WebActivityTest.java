package com.weltetia.app.mall;

import static com.weltetia.app.mall.FrameFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.weltetia.app.stmall.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	@Test
	public void loadsItsUrlAndOpensTokenLinksThroughGenToken() throws Exception {
		StubServer.start();
		WebActivity web = Robolectric.buildActivity(WebActivity.class,
				new Intent().putExtra("url", "http://m.mall.example/help/app/miaosha.html")).setup().get();
		FrameFixture.idle();
		// ShadowWebView records loaded URLs and keeps the WebViewClient, so links can be fed
		// straight to shouldOverrideUrlLoading.
		final ShadowWebView view = shadowOf(web.webView);
		assertEquals("http://m.mall.example/help/app/miaosha.html", view.getLastLoadedUrl());

		// a link whose token is refused leaves the page free for the next one
		assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(web.webView, "app://genToken?action=nosuch"));
		assertTrue(until(() -> !web.isHandlingUrl));
		// An action the stub accepts, lottery, yields a token and the lottery page, with the extra
		// from parameter carried into its query.
		assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(web.webView, "app://genToken?action=lottery&from=web"));
		assertTrue(until(() -> view.getLastLoadedUrl().startsWith("http://m.mall.example/lottery.html?")));
		assertTrue(view.getLastLoadedUrl().contains("tokenKey=") && view.getLastLoadedUrl().contains("from=web"));

		// The title's left image closes the page.
		web.findViewById(R.id.stuan_title_left_img).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void aPicturePickedForThePageIsUploadedAndHandedToIt() throws Exception {
		StubServer.start();
		WebActivity web = Robolectric.buildActivity(WebActivity.class,
				new Intent().putExtra("url", "http://m.mall.example/tuan.html")).setup().get();
		final ShadowWebView view = shadowOf(web.webView);
		// Returning true means the activity takes over the link; here it starts an
		// ACTION_GET_CONTENT picker for images, waiting for a result.
		assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(web.webView, "app://uploadImage"));
		Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT + " image/*", pick.getAction() + " " + pick.getType());

		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// A real 4×4 JPEG is encoded so that the picked content can be decoded and uploaded.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		Uri uri = Uri.parse("content://media/external/images/1");
		// The content URI resolves through the shadow ContentResolver to these bytes.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
		shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		// String.valueOf avoids a null pointer while no URL has been loaded yet.
		assertTrue(until(() -> String.valueOf(view.getLastLoadedUrl()).startsWith("javascript:showUploadedImage('http://gw.mall.example/upload/")));
	}
}
