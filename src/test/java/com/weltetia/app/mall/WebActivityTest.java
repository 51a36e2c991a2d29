package com.weltetia.app.mall;

import static com.weltetia.app.mall.FrameFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
		final ShadowWebView view = shadowOf(web.webView);
		assertEquals("http://m.mall.example/help/app/miaosha.html", view.getLastLoadedUrl());

		assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(web.webView, "app://genToken?action=lottery&from=web"));
		assertTrue(until(() -> view.getLastLoadedUrl().startsWith("http://m.mall.example/lottery.html?")));
		assertTrue(view.getLastLoadedUrl().contains("tokenKey=") && view.getLastLoadedUrl().contains("from=web"));

		web.findViewById(R.id.stuan_title_left_img).performClick();
		assertTrue(web.isFinishing());
	}
}
