/*
 * Shows a submitted order, taken from the launching intent's extras, and offers one follow-up
 * button. onCreate fills the order number, money, payment way and message fields, then uses
 * canPayOnline to label the button. canPayOnline and payOnline read the same extras later.
 * onCreate must therefore have stored them first.
 */
package com.weltetia.app.mall.shopping;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.weltetia.app.mall.open.InterfaceActivity;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.URLParamMap;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

/**
 * 订单提交成功：订单号、金额、支付方式和提示；可在线支付的去支付，否则去看最近订单
 */
public class CompleteOrderActivity extends MyActivity {

	private Bundle extras;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.complete_order);
		// extras is read once here, and canPayOnline and payOnline use it later.
		extras = getIntent().getExtras();
		((StuanTitle) findViewById(R.id.complete_order_title)).setOnTitleClickListener(new CompleteOrderTitleListener(this));
		((TextView) findViewById(R.id.complete_order_no)).setText(extras.getString("order_no"));
		((TextView) findViewById(R.id.complete_order_money)).setText(extras.getString("order_money"));
		((TextView) findViewById(R.id.complete_order_way)).setText(extras.getString("order_way"));
		((TextView) findViewById(R.id.complete_order_msg)).setText(extras.getString("order_msg"));
		Button button = (Button) findViewById(R.id.complete_order_button);
		// The label is chosen once, from canPayOnline, and is not updated afterwards.
		button.setText(canPayOnline() ? R.string.complete_order_pay_online : R.string.complete_order_view_orders);
		button.setOnClickListener(new CompleteOrderClickListener(this));
	}

	/**
	 * 服务器允许在线支付且还没有付款
	 */
	boolean canPayOnline() {
		// Example: allowOnlinePay true and order_status "pay" gives false. A missing status counts
		// as unpaid, because equals is called on the literal.
		return extras.getBoolean("allowOnlinePay") && !"pay".equals(extras.getString("order_status"));
	}

	/**
	 * 取带令牌的支付页地址，在浏览器页中支付
	 */
	void payOnline() {
		URLParamMap params = new URLParamMap();
		params.put("orderId", extras.getString("order_no"));
		params.put("price", extras.getString("order_money"));
		// The order number is sent as orderId and the money as price. The token reply goes to
		// CompleteOrderBrowserListener, which is given this activity.
		InterfaceActivity.requestPayToken("pay", params, new CompleteOrderBrowserListener(this));
	}
}
