/*
 * Drives the comment-and-discuss list against the stub server. setUp signs in, places a one-ware
 * order and sends confirmGoods for it, and tap finds that order's row and clicks one of its
 * buttons. Each test builds the screen that tap opened from the returned intent and drives it. The
 * discussion form takes two picked pictures, drops one and posts. The comment form refuses empty
 * text, and once a comment is saved through the backend, a second tap opens no screen and shows a
 * refusal dialog instead.
 */
package com.weltetia.app.mall.personel;

import static com.weltetia.app.mall.personel.PersonalFixture.call;
import static com.weltetia.app.mall.personel.PersonalFixture.order;
import static com.weltetia.app.mall.personel.PersonalFixture.signIn;
import static com.weltetia.app.mall.personel.PersonalFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.stmall.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyCommentDiscussActivityTest {

	/**
	 * Set in setUp and read by tap, which clicks only rows whose product carries this order id.
	 */
	private String orderId;

	@Before
	public void setUp() throws Exception {
		signIn();
		orderId = order(1, false);
		// Sent through the app's request pool in the signed-in session before any screen is built,
		// so the list loaded later already sees the confirmed order.
		call("confirmGoods", new JSONObject().put("orderId", orderId));
	}

	/** Taps the comment (recomment) or discuss button of this order's ware and returns what opened. */
	private Intent tap(int button) throws Exception {
		// The list fills from a reply that arrives later, so the adapter stays null until then;
		// the assertTrue below fails the test if none appears within 10 s.
		final MyCommentDiscussActivity list = Robolectric.buildActivity(MyCommentDiscussActivity.class).setup().get();
		final ListView listView = (ListView) list.findViewById(R.id.comment_discuss_list);
		assertTrue(until(() -> listView.getAdapter() != null));
		Adapter adapter = listView.getAdapter();
		// Rows of other orders are skipped; if several rows carry this id, each one is clicked.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (orderId.equals(((Product) adapter.getItem(i)).getOrderId())) {
				// getView with a null convertView inflates and binds a fresh row, so the click
				// runs the adapter's own listener for that row.
				adapter.getView(i, null, listView).findViewById(button).performClick();
			}
		}
		// the loading dialog shows first: wait past it for the next screen or the answer's dialog
		until(() -> shadowOf(list).peekNextStartedActivity() != null
				|| ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		// getNextStartedActivity pops the started intent, or returns null when a dialog answered
		// instead; the recomment test relies on that null. The wait above is not asserted, so a
		// timeout also ends in null.
		return shadowOf(list).getNextStartedActivity();
	}

	/**
	 * Builds an image-pick result: a 4×4 bitmap is compressed to JPEG at quality 90 and registered
	 * under a content uri, so the activity reading that uri gets these bytes.
	 */
	private static Intent picture() throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		Uri uri = Uri.parse("content://media/external/images/1");
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
		return new Intent().setData(uri);
	}

	@Test
	public void discussionWithPicturesIsSentAndOpensTheList() throws Exception {
		Intent intent = tap(R.id.comment_list_item_btn_discuss);
		assertEquals(MakeNewDiscuss.class.getName(), intent.getComponent().getClassName());
		final MakeNewDiscuss discuss = Robolectric.buildActivity(MakeNewDiscuss.class, intent).setup().get();
		// Each picture() call registers a fresh stream under the same uri, because a
		// ByteArrayInputStream that has been read once is exhausted.
		discuss.onActivityResult(0, Activity.RESULT_OK, picture());
		discuss.onActivityResult(0, Activity.RESULT_OK, picture());
		// Pictures are added after the result is handled, so the count is polled until both are
		// in.
		assertTrue(until(() -> discuss.images.size() == 2));
		discuss.imageAdapter.getView(0, null, discuss.imageGallery).findViewById(R.id.delete_discuss_image_iv).performClick();
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The positive button confirms the delete, taking the count from 2 to 1.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(until(() -> discuss.images.size() == 1));

		((android.widget.EditText) discuss.findViewById(R.id.discuss_content)).setText("很好用");
		discuss.submitButton.performClick();
		assertTrue(until(() -> discuss.resultDialog != null));
		// Success is checked on the dialog's title; the refusal in the other test is checked on
		// its message.
		assertEquals("发送成功", shadowOf(discuss.resultDialog).getTitle().toString());
		discuss.resultDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(until(() -> shadowOf(discuss).peekNextStartedActivity() != null));
		// The positive button of the success dialog starts the comment-and-discuss list again.
		assertEquals(MyCommentDiscussActivity.class.getName(), shadowOf(discuss).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aWareIsCommentedOnceAndAnEmptyTextIsRefused() throws Exception {
		Intent intent = tap(R.id.comment_list_item_btn_recomment);
		assertEquals(MakeNewComments.class.getName(), intent.getComponent().getClassName());
		final MakeNewComments comment = Robolectric.buildActivity(MakeNewComments.class, intent).setup().get();
		// The comment form keeps its picture section hidden, unlike the discussion form.
		assertEquals(View.GONE, comment.findViewById(R.id.discuss_image_layout).getVisibility());
		// Submitting with the content field never filled.
		comment.submitButton.performClick();
		assertTrue(until(() -> comment.resultDialog != null));
		assertEquals("内容不能为空", shadowOf(comment.resultDialog).getMessage().toString());
		// After the refusal the submit button stays clickable, so the user can try again.
		assertTrue(comment.submitButton.isClickable());

		// Saves a comment directly, using the params extra the form was opened with plus content,
		// as a submit would.
		call("saveComment", new JSONObject(intent.getStringExtra("params")).put("content", "不错"));
		// A null intent here means the second tap opened no form.
		assertEquals(null, tap(R.id.comment_list_item_btn_recomment));
		// The refusal dialog that tap waited for once no screen was started.
		AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您已点评过该商品", shadowOf(refusal).getMessage().toString());
	}
}
