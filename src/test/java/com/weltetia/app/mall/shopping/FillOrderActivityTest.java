package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.cart;
import static com.weltetia.app.mall.shopping.OrderFixture.PIN;
import static com.weltetia.app.mall.shopping.OrderFixture.checkout;
import static com.weltetia.app.mall.shopping.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.mall.login.LoginUser;

import java.time.Duration;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.AccountApi;
import stub.OrderApi;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltetia.app.StubFixture;
import com.weltetia.app.stmall.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FillOrderActivityTest {

	@Before
	public void setUp() throws Exception {
		OrderFixture.signIn();
	}

	/** Checking out the cart shows receiver, payment, invoice and the price rows of the server's order. */
	@Test
	public void showsTheOrderOfTheCheckedLines() throws Exception {
		FillOrderActivity fill = checkout();
		assertEquals("张三", text(fill, R.id.order_receiver_name_content));
		assertEquals("货到付款", text(fill, R.id.payment_type_content));
		assertEquals("普通发票", text(fill, R.id.invoince_type_content));
		ViewGroup rows = fill.priceRowsLayout;
		assertEquals("商品金额", ((TextView) rows.getChildAt(0).findViewById(R.id.price_row_label)).getText().toString());
		assertEquals("1599.00", ((TextView) rows.getChildAt(0).findViewById(R.id.price_row_value)).getText().toString());
		assertEquals("1599.00", fill.orderPrice);
	}

	/** Submitting places the order: the completion screen gets its number, amount and way; the cart empties. */
	@Test
	public void submitsAndOpensTheCompletion() throws Exception {
		final FillOrderActivity fill = checkout();
		fill.submitButton.performClick();
		assertTrue(CartFixture.until(() -> shadowOf(fill).peekNextStartedActivity() != null));
		Intent done = shadowOf(fill).getNextStartedActivity();
		assertEquals(CompleteOrderActivity.class.getName(), done.getComponent().getClassName());
		assertTrue(done.getStringExtra("order_no").length() > 0);
		assertEquals("1599.00", done.getStringExtra("order_money"));
		assertEquals("货到付款", done.getStringExtra("order_way"));
		assertEquals(0, cart(PIN).getJSONArray("skus").length());
	}

	/** Submit is blocked for 3 s; the button comes back on the UI thread, not on the timer's own thread. */
	@Test
	public void submitComesBackOnTheUiThread() throws Exception {
		final FillOrderActivity fill = checkout();
		fill.submitButton.performClick();
		Thread.sleep(3500);
		assertTrue(!fill.submitButton.isClickable());
		ShadowLooper.idleMainLooper();
		assertTrue(fill.submitButton.isClickable());
	}

	private static Intent submitted(final FillOrderActivity fill) throws Exception {
		assertTrue(CartFixture.until(() -> shadowOf(fill).peekNextStartedActivity() != null));
		return shadowOf(fill).getNextStartedActivity();
	}

	/** Using the balance asks for the pay password (in-app keyboard); it goes as MD5 and a wrong one is refused. */
	@Test
	public void asksThePayPasswordWhenTheBalanceIsUsed() throws Exception {
		final FillOrderActivity fill = checkout();
		fill.balanceLayout.performClick();
		shadowOf(OrderFixture.menu()).clickOnItem(0);
		assertTrue(CartFixture.until(() -> fill.payPasswordEdits.size() == 1));
		assertEquals("1470.50", fill.orderPrice);
		EditText password = fill.payPasswordEdits.get(0);
		password.performClick();
		ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertTrue(fill.inputControllers.get(0).isPopupShowing());
		password.setText("111111");
		fill.submitButton.performClick();
		assertTrue(CartFixture.until(() -> OrderFixture.dialog("支付密码错误，请重新输入", 0) != null));
		password.setText("123456");
		fill.submitButton.performClick();
		assertEquals("1470.50", submitted(fill).getStringExtra("order_money"));
		fill.payPasswordLinkView.performClick();
		Intent page = submitted(fill);
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertTrue(page.getStringExtra("url").contains("tokenKey="));
	}

	/** A guest gets an SMS password, is verified with it, and the order goes with the phone as pin. */
	@Test
	public void verifiesAGuestBySmsThenSubmits() throws Exception {
		StubFixture.signedOut();
		final FillOrderActivity fill = checkout();
		fill.phoneInput.setText("13900001111");
		fill.sendCodeButton.performClick();
		assertTrue(CartFixture.until(() -> "短信密码发送成功,请输入...".equals(fill.messageView.getText().toString())));
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		assertTrue(!fill.sendCodeButton.isEnabled() && !fill.phoneInput.isEnabled());
		fill.codeInput.setText(AccountApi.USERS.get("13900001111").getString("password"));
		fill.submitButton.performClick();
		// verified: the server now asks only for the receiver
		assertTrue(CartFixture.until(() -> OrderFixture.dialog("请填写收货人信息", 0) != null));
		assertEquals("13900001111", FillOrderActivity.requestParams.getString("pin"));
		assertEquals(1, FillOrderActivity.requestParams.getInt("OrderType"));
		assertEquals("立即下单(验证已通过)", fill.submitButton.getText().toString());
	}

	/** A large order needs the captcha: an empty one gets a toast, the right one places the order. */
	@Test
	public void asksTheCaptchaForALargeOrder() throws Exception {
		OrderApi.CAPTCHAS.clear();
		final FillOrderActivity fill = checkout(CartFixture.line("2001", 1));
		fill.submitButton.performClick();
		assertTrue(CartFixture.until(() -> OrderApi.CAPTCHAS.size() == 1 && OrderFixture.dialog(null, R.id.captcha_input) != null));
		AlertDialog captcha = OrderFixture.dialog(null, R.id.captcha_input);
		captcha.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(CartFixture.until(() -> "验证码不能为空".equals(ShadowToast.getTextOfLatestToast())));
		((EditText) captcha.findViewById(R.id.captcha_input)).setText(OrderApi.CAPTCHAS.values().iterator().next());
		captcha.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// 2001's teams are sold out (503) and ended (504): the catalogue's price
		assertEquals("5999.00", submitted(fill).getStringExtra("order_money"));
	}
}
