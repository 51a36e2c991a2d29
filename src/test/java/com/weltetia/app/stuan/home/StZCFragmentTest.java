/*
 * Checks the ZC tab's web page. Once its page finishes loading it must send brands, and the
 * title's left button must send categories and mark itself selected. A second click on that button
 * must close the panel with a 'null' push. A brand pick opens the goods list tagged
 * "zh.chang.Type", and the title's right button opens the search screen.
 */
package com.weltetia.app.stuan.home;

import static com.weltetia.app.stuan.home.DealFixture.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StZCFragmentTest {

	@Test
	public void brandsCategoriesAndSearchOpenTheirScreens() throws Exception {
		StubServer.start();
		// the tab pages are one per process: the tab screen is closed again at the end
		ActivityController<MainTabsFragmentActivity> tabs = Robolectric.buildActivity(MainTabsFragmentActivity.class).setup();
		MainTabsFragmentActivity main = tabs.get();
		// The menu click comes before getInstance(), so the fragment read is the one shown by this
		// tab screen.
		main.onMenuClick(8968);
		StZCFragment zc = StZCFragment.getInstance();
		WebView page = zc.webWrapper.getWebView();
		// Called by hand because Robolectric's WebView loads nothing, and the brand list is sent
		// only after it.
		shadowOf(page).getWebViewClient().onPageFinished(page, zc.webWrapper.getHtmlUrl());
		assertTrue(sent(page, "1").contains("\"name\":\"华米\""));
		// the title's left button opens the category panel, and closes it again
		zc.title.findViewById(R.id.stuan_title_left_img).performClick();
		// Opening the panel pushes the categories under "2" and marks the left button as selected.
		assertTrue(sent(page, "2").contains("\"name\":\"笔记本\""));
		assertTrue(zc.title.findViewById(R.id.stuan_title_left_img).isSelected());
		zc.title.findViewById(R.id.stuan_title_left_img).performClick();
		// The second click pushes 'null' under "3", which closes the panel.
		assertEquals("javascript:dealNativeData('3','null')", sent(page, "3"));
		zc.webWrapper.invokeNativeMethod("method.brand", "{\"id\":\"华米\",\"name\":\"华米\",\"type\":\"2\"}");
		Intent list = shadowOf(main).getNextStartedActivity();
		assertEquals("method.brand", list.getAction());
		assertEquals("zh.chang.Type", list.getStringExtra("goods.type"));
		zc.title.findViewById(R.id.stuan_title_right_img).performClick();
		assertEquals(StSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		tabs.pause().stop().destroy();
	}
}
