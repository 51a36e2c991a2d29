/*
 * Checks the camera purchase screen end to end: a book photo is written where the camera intent
 * asked for it, the search result list is read, and a correction is sent from the screen that the
 * correction button opens. The test feeds the camera result back by hand and then drives the
 * correction form through its type dialog and send button.
 */
package com.weltetia.app.mall.search;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.weltetia.app.mall.product.ProductFixture;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.stmall.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraPurchaseActivityTest {

	@Test
	public void photoOfABookFindsBooksAndCorrectionIsSent() throws Exception {
		ProductFixture.signOut();
		CameraPurchaseActivity activity = Robolectric.buildActivity(CameraPurchaseActivity.class).setup().get();
		activity.findViewById(R.id.camera_purchase_book).performClick();
		// The book button starts the camera for a result. Its EXTRA_OUTPUT uri names the file in
		// which the activity expects the photo.
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		File photo = new File(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// Writes a real 40×60 JPEG, so the activity has a decodable picture in that file.
			Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The result intent carries no data, so the activity must read the photo from the file it
		// named itself.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		final ListView list = (ListView) activity.findViewById(R.id.camera_purchase_list);
		// The search reply arrives asynchronously, so the adapter is set only later; reading it
		// earlier would give null.
		until(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("围城", ((Product) list.getAdapter().getItem(0)).getName());

		activity.findViewById(R.id.camera_purchase_correction).performClick();
		// Builds the correction screen from the intent the button started, so it gets whatever
		// extras the camera screen passed.
		CorrectionActivity correction = Robolectric.buildActivity(CorrectionActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		correction.findViewById(R.id.send_feedback).performClick();
		// Sending before a type is chosen and content is written only shows a toast.
		assertEquals("请选择类型并填写内容", ShadowToast.getTextOfLatestToast());
		correction.findViewById(R.id.feedback_type).performClick();
		// Item 1 of the type dialog; the next line checks that its label lands in typeText.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("商品价格错误", correction.typeText.getText().toString());
		((EditText) correction.findViewById(R.id.feedback_content)).setText("价格应为 15 元");
		correction.findViewById(R.id.send_feedback).performClick();
		// The send is asynchronous; the thanks toast appears only after the reply, and the screen
		// finishes.
		assertTrue(until(() -> "感谢您的反馈".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
		assertTrue(correction.isFinishing());
	}
}
