/*
 * Checks the invoice editor that the order form's invoice row opens. The form's start-for-result
 * request is taken from its shadow and the editor is built from that request's intent. Once the
 * editor has set its result, result code 4 is replayed into the form by hand, because Robolectric
 * does not pass results between activities built separately. The order of the clicks matters: OK
 * is pressed once with no company name to get the refusal toast, and the name and content are set
 * only after that.
 */
package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.until;
import static com.weltetia.app.mall.shopping.OrderFixture.checkout;
import static com.weltetia.app.mall.shopping.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiptInfoEditActivityTest {

	/** A company invoice needs the company's name; with it and a content, the order shows the new invoice. */
	@Test
	public void setsACompanyInvoiceWithItsContent() throws Exception {
		OrderFixture.signIn();
		final FillOrderActivity fill = checkout();
		// Row 0 of the invoice list opens the editor for a result.
		OrderFixture.tap(fill.invoiceList, 0);
		ShadowActivity.IntentForResult request = shadowOf(fill).getNextStartedActivityForResult();
		final ReceiptInfoEditActivity receipt = Robolectric.buildActivity(ReceiptInfoEditActivity.class, request.intent).setup().get();
		// The editor loads its invoice data before it fills the type text, so the test waits for
		// both.
		assertTrue(until(() -> receipt.invoiceData != null && "普通发票".equals(receipt.invoiceTypeText.getText().toString())));
		receipt.findViewById(R.id.receipt_company).performClick();
		assertEquals(View.VISIBLE, receipt.companyNameEdit.getVisibility());
		receipt.findViewById(R.id.receipt_ok).performClick();
		assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
		receipt.companyNameEdit.setText("某某科技公司");
		// Choosing the non-book type brings up the content text, which starts at the value
		// asserted next.
		receipt.nonBookTypeView.performClick();
		assertEquals("明细", receipt.invoiceContentText.getText().toString());
		receipt.invoiceContentText.performClick();
		// Item 1 of the content menu holds the value that the following assertion expects.
		shadowOf(OrderFixture.menu()).clickOnItem(1);
		assertEquals("办公用品", receipt.invoiceContentText.getText().toString());
		receipt.findViewById(R.id.receipt_ok).performClick();
		assertEquals(4, shadowOf(receipt).getResultCode());
		// No data intent goes back; the assertions below show that the form updates its invoice
		// rows from the result alone.
		shadowOf(fill).receiveResult(request.intent, 4, null);
		assertTrue(until(() -> "单位(某某科技公司)".equals(text(fill, R.id.invoince_title_content))));
		assertEquals("办公用品", text(fill, R.id.invoince_content_no_book_detail));
	}
}
