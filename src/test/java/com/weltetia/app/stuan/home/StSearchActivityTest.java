/*
 * Checks the search page's bridge. A keyword opens StGoodsListActivity tagged as a search and is
 * echoed back into the page. The history is kept as one "--"-joined string in the "searchPrefs"
 * preferences, newest first and capped at eight, and a repeated keyword moves to the front without
 * dropping the others. method.clearhistory empties it.
 */
package com.weltetia.app.stuan.home;

import static com.weltetia.app.stuan.home.DealFixture.sent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StSearchActivityTest {

	/**
	 * JUnit makes a new test object for each test, so each test gets a fresh activity.
	 */
	private final StSearchActivity activity = Robolectric.setupActivity(StSearchActivity.class);

	private String history() {
		return activity.getSharedPreferences("searchPrefs", Context.MODE_PRIVATE).getString("keywords", "");
	}

	@Test
	public void keywordOpensTheGoodsListAndIsRemembered() throws Exception {
		activity.hybridWrapper.invokeNativeMethod("method.search", "手机");
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(StGoodsListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("method.search", list.getAction());
		assertEquals("{\"key\":\"手机\"}", list.getStringExtra("json.extra"));
		assertEquals("zh.search.Type", list.getStringExtra("goods.type"));
		// The keyword is also pushed back into the page under "1".
		assertEquals("javascript:dealNativeData('1','手机')", sent(activity.hybridWrapper.getWebView(), "1"));
	}

	@Test
	public void historyKeepsTheEightNewestFirstAndClears() throws Exception {
		for (int i = 0; i < 10; i++) {
			activity.hybridWrapper.invokeNativeMethod("method.search", "k" + i);
		}
		activity.hybridWrapper.invokeNativeMethod("method.search", "k5");
		// After k0 to k9 the eight newest are k9 down to k2, with k1 and k0 dropped. Searching k5
		// again moves it to the front, which gives k5, k9, k8, k7, k6, k4, k3, k2.
		assertEquals("k5--k9--k8--k7--k6--k4--k3--k2", history());
		activity.hybridWrapper.invokeNativeMethod("method.clearhistory", "");
		assertEquals("", history());
	}

	@Test
	public void searchingAnOlderKeywordAgainKeepsTheOtherEntries() throws Exception {
		for (String keyword : new String[] {"手机", "手机壳", "电脑", "手机"}) {
			activity.hybridWrapper.invokeNativeMethod("method.search", keyword);
		}
		// The repeated "手机" moves to the front, while "电脑" and "手机壳" keep their order behind it.
		assertEquals("手机--电脑--手机壳", history());
	}
}
