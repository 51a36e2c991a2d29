/*
 * Opens the news list while signed out, waits for its adapter, expects two entries, and checks
 * that tapping the second one starts WebActivity.
 */
package com.weltetia.app.mall.jdnews;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.weltetia.app.mall.product.ProductFixture;
import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JdNewsListActivityTest {

	@Test
	public void newsAreListedAndOpenInTheWebPage() throws Exception {
		ProductFixture.signOut();
		JdNewsListActivity activity = Robolectric.buildActivity(JdNewsListActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.discuss_list);
		until(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 is the second entry; the shadow click needs an adapter attached, which the
		// wait above is there for.
		shadowOf(list).performItemClick(1);
		assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
