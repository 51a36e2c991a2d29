/*
 * Checks the life-assistant screen in two ways. The running activity must fill its list, and a row
 * tap must open the web page with a tokenKey in its URL. JdVirtualOrder.parseList is also called
 * directly on a hand-written JSON array. Only the first test starts StubServer.
 */
package com.weltetia.app.mall.home.slide;

import static com.weltetia.app.mall.FrameFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.mall.entity.JdVirtualOrder;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.stmall.R;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LifeAssistantActivityTest {

	@Test
	public void listsTheAssistantsAndARowOpensItsTokenPage() throws Exception {
		// The server is started before the activity is built, so the list request made while it
		// loads has something to answer it.
		StubServer.start();
		final LifeAssistantActivity life = Robolectric.buildActivity(LifeAssistantActivity.class).setup().get();
		final ListView list = (ListView) life.findViewById(R.id.lift_assistant_all_corner_list);
		assertTrue(until(() -> list.getAdapter() != null));
		assertEquals(3, list.getAdapter().getCount());
		// A null view with position 0 and id 0 is enough to fire the list's item listener for the
		// first row.
		list.performItemClick(null, 0, 0);
		assertTrue(until(() -> shadowOf(life).peekNextStartedActivity() != null));
		Intent web = shadowOf(life).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		// Only the prefix is compared, since the test does not fix the tokenKey value that follows
		// it.
		assertTrue(web.getStringExtra("url").startsWith("http://m.mall.example/chongzhi.html?tokenKey="));
	}

	@Test
	public void aRowWithoutTypeAndFoldFlagIsStillListed() throws Exception {
		// The object has icon, functionId, url and title but no type or fold key, and parseList
		// must still yield one row with its title intact.
		List<JdVirtualOrder> rows = JdVirtualOrder.parseList(new JSONArrayPoxy(new JSONArray(
				"[{\"icon\": \"\", \"functionId\": \"weather\", \"url\": \"\", \"title\": \"天气\"}]")));
		assertEquals(1, rows.size());
		assertEquals("天气", rows.get(0).getTitle());
	}
}
