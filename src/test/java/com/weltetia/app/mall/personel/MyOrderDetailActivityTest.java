/*
 * Checks the order-detail screen and its side screens on orders placed at the stub server. detail
 * opens an order and waits until its info shows or a non-loading dialog answers. nextDialog and
 * answered step past the progress dialog that stands in front of each request. The tests cover
 * confirming receipt, cancelling from two screens on the same order, an unknown order id, the
 * post-pay city choice, and the tracking screen's trace and map page.
 */
package com.weltetia.app.mall.personel;

import static com.weltetia.app.mall.personel.PersonalFixture.order;
import static com.weltetia.app.mall.personel.PersonalFixture.signIn;
import static com.weltetia.app.mall.personel.PersonalFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.stmall.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOrderDetailActivityTest {

	@Before
	public void setUp() throws Exception {
		signIn();
	}

	/**
	 * Both waits return even if they time out, so each test asserts on what actually showed.
	 */
	private static MyOrderDetailActivity detail(String orderId) throws Exception {
		final MyOrderDetailActivity activity = Robolectric.buildActivity(MyOrderDetailActivity.class,
				new Intent().putExtra("orderId", orderId).putExtra("functionId", "allOrdersFunctionList")).setup().get();
		// An unknown order raises a dialog instead of order info, which ends the wait as well.
		until(() -> activity.orderInfo != null || answered());
		until(() -> activity.contentLayout.getVisibility() == View.VISIBLE || answered());
		return activity;
	}

	private static AlertDialog nextDialog(AlertDialog last) throws Exception {
		// Waits for a newest dialog that differs from last and is not the loading one; passing the
		// previous dialog makes the wait skip past it.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != last && answered());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** A dialog other than the loading one, which shows while a request is out. */
	private static boolean answered() {
		// Only the newest dialog is examined, so an earlier answer hidden by a later progress
		// dialog does not count.
		return ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
	}

	@Test
	public void receivingGoodsEndsTheOrderAndReturnsToTheList() throws Exception {
		// One ware at 99.00 with quantity 2 gives the ¥198.00 total checked below.
		MyOrderDetailActivity activity = detail(order(1, false));
		assertEquals("¥198.00", ((TextView) activity.findViewById(R.id.order_money_content)).getText().toString());
		// The test expects a type-1 order to show this pay-type label and a confirm-receipt
		// action.
		assertEquals("货到付款", ((TextView) activity.payTypeSection.findViewById(R.id.title_comment)).getText().toString());
		assertEquals("确认收货", activity.actionButton.getText().toString());
		activity.actionButton.performClick();
		// Passing null takes the first non-loading dialog, which is the confirmation prompt.
		AlertDialog confirm = nextDialog(null);
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog result = nextDialog(confirm);
		assertEquals("确认收货成功", shadowOf(result).getMessage().toString());
		result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Success both finishes the detail screen and starts the order list.
		assertTrue(until(activity::isFinishing));
		assertEquals(MyOrderListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancelFinishesOnlyWhenTheServerCancelled() throws Exception {
		String id = order(4, false);
		// Both screens load the same order before either one acts, so the second still holds the
		// pre-cancel state.
		MyOrderDetailActivity first = detail(id);
		MyOrderDetailActivity second = detail(id);
		assertEquals(View.VISIBLE, first.findViewById(R.id.stuan_title_right_text).getVisibility());
		first.findViewById(R.id.stuan_title_right_text).performClick();
		nextDialog(null).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(until(first::isFinishing));
		assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
		// The static refresh time is set once a cancel succeeds.
		assertNotEquals(0, MyOrderDetailActivity.lastRefreshTime);

		// Cleared so that the wait below sees the second screen's toast and not the first one's.
		ShadowToast.reset();
		// Calls cancelOrder directly, without the dialog; the server now refuses because the order
		// is already cancelled.
		second.cancelOrder();
		assertTrue(until(() -> ShadowToast.getTextOfLatestToast() != null));
		assertEquals("订单当前状态不能取消", ShadowToast.getTextOfLatestToast());
		// A refused cancel keeps the screen open.
		assertFalse(second.isFinishing());
	}

	@Test
	public void anOrderTheServerDoesNotKnowShowsItsDialogAndCloses() throws Exception {
		// The id "404" is unknown to the stub server, so detail returns on the error dialog.
		MyOrderDetailActivity activity = detail("404");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("订单不存在", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(until(activity::isFinishing));
	}

	@Test
	public void postPayConfirmSendsTheChoicesAndCloses() throws Exception {
		final MyOrderPostPayConfirm confirm = Robolectric.buildActivity(MyOrderPostPayConfirm.class,
				new Intent().putExtra("orderId", order(2, false))).setup().get();
		confirm.cityText.performClick();
		// Picks the second city; the shown text comes from the string array and the tag comes from
		// cityIds at the same index.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(confirm.getResources().getStringArray(R.array.pg_post_paytype_payremark_city_arr)[1], confirm.cityText.getText().toString());
		assertEquals(confirm.cityIds[1], confirm.cityText.getTag());
		confirm.confirmButton.performClick();
		assertTrue(until(confirm::isFinishing));
		// Confirming sets RESULT_OK for the caller before the screen finishes.
		assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void trackingShowsTheTraceAndLoadsTheMapPage() throws Exception {
		String id = order(1, false);
		// Builds a Product from JSON that holds only the orderId, which is all the tracking screen
		// is given here.
		Product product = Product.toList(new JSONArrayPoxy(new JSONArray().put(new JSONObject().put("orderId", id))), 0).get(0);
		final CheckMyOrderDetail track = Robolectric.buildActivity(CheckMyOrderDetail.class,
				new Intent().putExtra("product", product).putExtra("title", "订单跟踪")).setup().get();
		// The order tab becomes visible once the trace has loaded; this order has one trace entry.
		assertTrue(until(() -> track.findViewById(R.id.order_tab).getVisibility() == View.VISIBLE));
		assertEquals(1, ((android.view.ViewGroup) track.findViewById(R.id.order_trace_list)).getChildCount());
		// The map button shows the web container, and the page url loaded afterwards carries the
		// order id.
		track.findViewById(R.id.my_order_trace_map).performClick();
		assertEquals(View.VISIBLE, track.findViewById(R.id.webViewContainer).getVisibility());
		final android.webkit.WebView web = (android.webkit.WebView) track.findViewById(R.id.order_webview);
		assertTrue(until(() -> shadowOf(web).getLastLoadedUrl() != null));
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("orderId=" + id));
	}
}
