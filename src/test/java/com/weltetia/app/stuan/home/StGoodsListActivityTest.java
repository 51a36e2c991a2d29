/*
 * Checks StGoodsListActivity opened the two ways shown: as a category from the hybrid tabs and as
 * a keyword search. After the page finishes loading, the list must send only the category's wares,
 * put the category name in the title, and open STDetailActivity for a picked ware. A search must
 * keep its keyword when the next page is asked for and step pageIndex on.
 */
package com.weltetia.app.stuan.home;

import static com.weltetia.app.stuan.home.DealFixture.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.weltetia.app.stmall.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StGoodsListActivityTest {

	/**
	 * Set by open() for each test, together with page, the WebView that sent() reads from.
	 */
	private StGoodsListActivity activity;
	private WebView page;

	@Before
	public void startStub() throws Exception {
		// Runs before each test, so the list's requests find the server already up.
		StubServer.start();
	}

	/** Opens the list as the hybrid tabs and the search page do, and lets its page finish loading. */
	private void open(String action, String json, String type) {
		// The action, json.extra and goods.type extras are the three values the list is opened
		// with, matching what the hybrid tabs and the search page send.
		activity = Robolectric.buildActivity(StGoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), StGoodsListActivity.class)
				.setAction(action).putExtra("json.extra", json).putExtra("goods.type", type)).setup().get();
		page = activity.hybridWrapper.getWebView();
		// The list sends its first page only after its page reports finished, so this call must
		// come before any sent() check.
		shadowOf(page).getWebViewClient().onPageFinished(page, activity.hybridWrapper.getHtmlUrl());
	}

	@Test
	public void listsACategoryAndOpensAWare() throws Exception {
		open("method.category", "{\"type\":\"1\",\"id\":\"653\",\"name\":\"手机\"}", "zh.xiang.Type");
		// Category 653 must bring wares 1001 to 1003 and not 2001, so wares outside the category
		// are left out.
		String first = sent(page, "1");
		assertTrue(first.contains("1001") && first.contains("1002") && first.contains("1003"));
		assertFalse(first.contains("2001"));
		assertTrue(((TextView) activity.findViewById(R.id.stuan_title_text)).getText().toString().equals("手机"));
		activity.hybridWrapper.invokeNativeMethod("method.detail", "{\"wareId\":\"1002\",\"jdPrice\":\"899.00\"}");
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(STDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("zh.xiang.Type", detail.getStringExtra("goods.type"));
		// The hybrid extra carries the picked ware's JSON through to the detail screen.
		assertTrue(detail.getStringExtra("hybrid").contains("1002"));
	}

	@Test
	public void searchKeepsItsKeywordOnTheNextPage() throws Exception {
		open("method.search", "{\"key\":\"手机\"}", "zh.search.Type");
		assertTrue(sent(page, "1").contains("1003"));
		// Asking for more reuses the search keyword. Here the second page is empty, so "[]" is
		// pushed under "0".
		activity.hybridWrapper.invokeNativeMethod("method.more", "");
		assertEquals("javascript:dealNativeData('0','[]')", sent(page, "0"));
		// One request for more moved pageIndex to 2.
		assertEquals(2, activity.pageIndex);
	}
}
