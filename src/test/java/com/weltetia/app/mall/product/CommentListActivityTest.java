/*
 * Opens product 1001's detail and follows one of its rows to the comment, discussion or question
 * list. from waits until the detail has loaded, clicks the row, and builds the screen from the
 * intent it started. list waits for an exact row count and text binds a row to read one field. The
 * tests check the contents of each list, the discussion detail with its pictures and replies, and
 * the ask button's form.
 */
package com.weltetia.app.mall.product;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.personel.MakeNewBuyAsk;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

	/** The screen a row of the detail opens. */
	private static <T extends Activity> T from(int row, Class<T> screen) throws Exception {
		// Signs in before each detail screen is built, so every test starts from a signed-in
		// session.
		ProductFixture.signIn();
		final ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("id", 1001L)
				.putExtra("source", new SourceEntity("test", null))).setup().get();
		// Waits until the discuss row can be clicked and the product name has loaded, so the click
		// below reaches a ready screen.
		until(() -> detail.discussLayout.isClickable() && detail.product.getName() != null);
		detail.findViewById(row).performClick();
		final Intent[] next = new Intent[1];
		// getNextStartedActivity pops the intent, so it is stored in the array when found instead
		// of being read a second time.
		until(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(screen, next[0]).setup().get();
	}

	private static ListView list(final Activity activity, int id, final int count) throws Exception {
		final ListView list = (ListView) activity.findViewById(id);
		// Waits for the exact count, so a list that is still partly filled does not pass.
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		return list;
	}

	private static String text(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void commentsAreListedByScore() throws Exception {
		CommentListActivity activity = from(R.id.product_comment, CommentListActivity.class);
		// The all tab lists three comments.
		ListView all = list(activity, R.id.comment_list_content_all, 3);
		assertEquals("内容：很好用，速度快", text(all, 0, R.id.comment_list_item_content));
		// Switching to the bad tab fills a separate list that holds one comment.
		activity.findViewById(R.id.product_comment_bad).performClick();
		ListView bad = list(activity, R.id.comment_list_content_bad, 1);
		assertEquals("内容：电池不耐用", text(bad, 0, R.id.comment_list_item_content));
	}

	@Test
	public void discussionOpensWithItsPicturesAndReplies() throws Exception {
		DiscussListActivity activity = from(R.id.product_discuss, DiscussListActivity.class);
		ListView discussions = list(activity, R.id.discuss_list, 1);
		// Clicking the only discussion starts its detail screen.
		shadowOf(discussions).performItemClick(0);
		final DiscussDetailActivity detail = Robolectric.buildActivity(DiscussDetailActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		// Two rows of replies, and two pictures in the detail's gallery.
		ListView replies = list(detail, R.id.discuss_detail_list, 2);
		assertEquals("晒晒我的新手机", detail.titleView.getText().toString());
		assertEquals(2, detail.imageGallery.getAdapter().getCount());
		assertEquals("wa***8：好看", text(replies, 1, R.id.discuss_detail_item_content));
	}

	@Test
	public void questionsAreListedAndAskingOpensTheForm() throws Exception {
		BuyAskListActivity activity = from(R.id.product_consultation, BuyAskListActivity.class);
		ListView asks = list(activity, R.id.buy_ask_list, 1);
		assertEquals("支持移动卡吗？", text(asks, 0, R.id.discuss_list_item_title));
		activity.findViewById(R.id.titleRightButton).performClick();
		Intent ask = shadowOf(activity).getNextStartedActivity();
		assertEquals(MakeNewBuyAsk.class.getName(), ask.getComponent().getClassName());
		// The detail was opened with a long id 1001, but the form receives it as the string
		// "1001".
		assertEquals("1001", ask.getStringExtra("id"));
	}
}
