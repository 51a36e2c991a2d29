/*
 * Adds product 2001 to lisi's favorites through ProductLoader, then opens the collect screen with
 * a title extra. It checks the title and the single listed product, and that tapping the product
 * opens its detail page with id 2001.
 */
package com.weltetia.app.mall.personel;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.product.ProductFixture;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.product.ProductDetailActivity;
import com.weltetia.app.mall.product2.ProductLoader;
import com.weltetia.app.mall.utils.HttpGroupUtils;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

	@Test
	public void collectedWaresAreListedAndOpenTheirDetail() throws Exception {
		ProductFixture.signIn("lisi", "abc123");
		// The callback's collected flag goes into a one-slot array the lambda can write to, and
		// until waits for it, so the favorite exists before the screen loads its list.
		final boolean[] done = new boolean[1];
		new ProductLoader(HttpGroupUtils.getHttpGroupaAsynPool()).addFavorite(2001, (product, code, collected) -> done[0] = collected);
		until(() -> done[0]);
		MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class, new Intent().putExtra("title", "我的关注"))
				.setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.collect_product_list);
		until(() -> list.getAdapter() != null);
		assertEquals("我的关注", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
		// Exactly one row is expected, the product added above.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("联华 X230 笔记本电脑", ((Product) list.getAdapter().getItem(0)).getName());
		shadowOf(list).performItemClick(0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		// getLongExtra falls back to 0, so a missing id fails the check instead of matching.
		assertEquals(2001L, detail.getLongExtra("id", 0));
	}
}
