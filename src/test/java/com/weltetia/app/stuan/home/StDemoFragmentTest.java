/*
 * Drives the demo tab's two web pages through their native bridge. The zx page's loadData calls
 * must push category and ware JSON back into its WebView, and a category pick must open
 * StGoodsListActivity. Switching to the hot page must show its WebView and hide the zx one, send
 * its first page once loading finishes, and open STDetailActivity for a picked ware. Each opened
 * screen is told by its goods.type extra which page it came from.
 */
package com.weltetia.app.stuan.home;

import static com.weltetia.app.stuan.home.DealFixture.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StDemoFragmentTest {

	@Test
	public void bothPagesGetTheirDataAndOpenTheListAndTheDetail() throws Exception {
		// The server is started before the tab screen is built, because the pages ask for data as
		// soon as they are driven.
		StubServer.start();
		// the tab pages are one per process: the tab screen is closed again at the end
		ActivityController<MainTabsFragmentActivity> tabs = Robolectric.buildActivity(MainTabsFragmentActivity.class).setup();
		MainTabsFragmentActivity main = tabs.get();
		// The menu click comes before getInstance(), so the fragment read below is the one this
		// tab screen shows.
		main.onMenuClick(8965);
		StDemoFragment demo = StDemoFragment.getInstance();
		// the zx page asks for its categories and wares
		demo.zxWrapper.invokeNativeMethod("method.loadData", "category");
		// sent returns what was pushed into the page under the given first argument: categories
		// come back under "2" and wares under "1".
		assertTrue(sent(demo.zxWebView, "2").contains("\"name\":\"手机\""));
		demo.zxWrapper.invokeNativeMethod("method.loadData", "item");
		assertTrue(sent(demo.zxWebView, "1").contains("\"wareId\":\"3001\""));
		demo.zxWrapper.invokeNativeMethod("method.category", "{\"id\":\"653\",\"name\":\"手机\",\"type\":\"1\"}");
		Intent list = shadowOf(main).getNextStartedActivity();
		assertEquals(StGoodsListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("method.category", list.getAction());
		assertEquals("zh.xiang.Type", list.getStringExtra("goods.type"));
		// the hot page gets its first page when it has loaded, and opens a ware
		main.findViewById(R.id.hotLayout).performClick();
		assertEquals(View.VISIBLE, demo.hotWebView.getVisibility());
		assertEquals(View.GONE, demo.zxWebView.getVisibility());
		// Robolectric's WebView loads nothing, so onPageFinished is called by hand. That call is
		// what makes the hot page send its first wares, under "-1".
		shadowOf(demo.hotWebView).getWebViewClient().onPageFinished(demo.hotWebView, demo.hotWrapper.getHtmlUrl());
		assertTrue(sent(demo.hotWebView, "-1").contains("\"wareId\":\"1001\""));
		// Picking a ware on the hot page must open the detail screen tagged "hot.Type", not the
		// list.
		demo.hotWrapper.invokeNativeMethod("method.detail", "{\"wareId\":\"1001\",\"jdPrice\":\"1999.00\"}");
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(STDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("hot.Type", detail.getStringExtra("goods.type"));
		tabs.pause().stop().destroy();
	}
}
