/*
 * Loads and shows one order, identified by the orderId extra. initViews wires up the title and the
 * action button, then calls reloadOrder, which sends an orderDetail request handled by
 * OrderInfoListener. clearOrderViews turns wareInfoList into products and posts
 * OrderInfoFillRunnable, then this activity's run, which hides the action controls and attaches
 * the product adapter. The action handlers work as follows. Online pay requests a pay token and
 * opens its page. Post-pay opens MyOrderPostPayConfirm for a result. Receiving goods asks in a
 * dialog and then sends confirmGoods. cancelOrder sends cancelOrder. A RESULT_OK from the confirm
 * screen reloads the order.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.open.InterfaceActivity;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.URLParamMap;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

import java.util.List;

import org.json.JSONObject;

/**
 * 订单详情：money, receiver, payment, delivery, invoice and the products of one order, with its
 * action (online pay, post-pay confirm or receive goods) and the title's cancel button.
 */
public class MyOrderDetailActivity extends MyActivity implements Runnable {

	/**
	 * Set when an order was cancelled; the order lists reload on resume after it.
	 */
	static long lastRefreshTime;

	Button actionButton;
	StuanTitle titleBar;
	JSONObjectProxy orderInfo;
	JSONArrayPoxy wareInfoList;
	/**
	 * These are boxed, so each may be null as well as true or false. Test them as isOnlinePayOrder
	 * tests onlinePay.
	 */
	Boolean confirmOrder, confirmGoods, cancelOrder;
	String orderStatus, orderId, functionId;
	View contentLayout, moneySection, customerSection, payTypeSection, deliverySection, invoiceSection;
	ForegroundColorSpan grayColorSpan, blackColorSpan;
	ListView productListView;
	List products;
	JSONObject adjustParam, baseParam = new JSONObject();
	private Boolean onlinePay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_info_detail);
		orderId = getIntent().getStringExtra("orderId");
		functionId = getIntent().getStringExtra("functionId");
		// View setup is deferred to a posted InitRunnable rather than running inside onCreate.
		post(new InitRunnable(this));
	}

	final void initViews() {
		titleBar = (StuanTitle) findViewById(R.id.order_detail_title);
		titleBar.setOnTitleClickListener(new CancelOrderTitleListener(this));
		contentLayout = findViewById(R.id.order_detail_content);
		moneySection = findViewById(R.id.order_money_section);
		customerSection = findViewById(R.id.order_customer_section);
		payTypeSection = findViewById(R.id.order_paytype_section);
		deliverySection = findViewById(R.id.order_delivery_section);
		invoiceSection = findViewById(R.id.order_invoice_section);
		productListView = (ListView) findViewById(R.id.order_product_list);
		actionButton = (Button) findViewById(R.id.order_detail_action);
		actionButton.setOnClickListener(new PayButtonClickListener(this));
		reloadOrder();
	}

	final void reloadOrder() {
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId("orderDetail");
		httpSetting.putJsonParam("orderId", orderId);
		httpSetting.setEffect(1);
		httpSetting.setNotifyUser(true);
		httpSetting.setListener(new OrderInfoListener(this));
		getHttpGroupaAsynPool().add(httpSetting);
	}

	/**
	 * Drops the action state of the last load and refills the sections and products from the new
	 * orderInfo and wareInfoList.
	 */
	final void clearOrderViews() {
		products = Product.toList(wareInfoList, 0);
		post(new OrderInfoFillRunnable(this));
		post(this);
	}

	public void run() {
		// This run is posted after OrderInfoFillRunnable in clearOrderViews. Every load starts
		// with the action button and the title's right button hidden.
		actionButton.setVisibility(View.GONE);
		titleBar.setRightVisibility(View.GONE);
		productListView.setAdapter(new OrderProductAdapter(this, this, products, R.layout.order_prodct_item,
				new String[] { "imageUrl" }, new int[] { R.id.product_item_image }));
		// The list height is adjusted in a further posted step, after the new adapter is set,
		// using the list's current layout params.
		post(new ListHeightRunnable(this, productListView.getLayoutParams()));
	}

	final void setOnlinePayOrder(Boolean onlinePay) {
		this.onlinePay = onlinePay;
	}

	final boolean isOnlinePayOrder() {
		// A null flag that was never set counts as not an online-pay order. The null check also
		// avoids unboxing null.
		return onlinePay != null && onlinePay;
	}

	final void onPayOnline() {
		URLParamMap params = new URLParamMap();
		params.put("orderId", orderId);
		// price is read from orderInfo's shouldPay, so orderInfo must be loaded before the pay
		// action is used.
		params.put("price", orderInfo.getStringOrNull("shouldPay"));
		InterfaceActivity.requestPayToken("pay", params, new OrderDetailPayUrlCallback(this));
	}

	final void onConfirmPay() {
		Intent intent = new Intent(this, MyOrderPostPayConfirm.class);
		intent.putExtra("orderId", orderId);
		// The post-order confirm flag in preferences is reset to false before the confirm screen
		// opens.
		putBooleanToPreference("post_order_confrim_flag", false);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code is accepted. Only RESULT_OK reloads the order, so leaving the confirm
		// screen any other way keeps the current state.
		if (resultCode == RESULT_OK) {
			post(new ReloadRunnable(this));
		}
	}

	/**
	 * 确认收货，after the user confirms.
	 */
	final void onReceiveGoods() {
		CancelOrderDialogClickListener dialog = new CancelOrderDialogClickListener(this);
		dialog.setTitle(getString(R.string.pg_my_order_receive_goods));
		dialog.setPositiveButton(getString(R.string.ok));
		dialog.setNegativeButton(getString(R.string.cancel));
		// The dialog is not shown directly here; a posted ShowOrderDialogTask shows it.
		dialog.init(this);
		post(new ShowOrderDialogTask(this, dialog));
	}

	final void onActionConfirmed() {
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId("confirmGoods");
		httpSetting.putJsonParam("orderId", orderId);
		httpSetting.setEffect(1);
		// Each request hands its listener a new AlertDialog.Builder.
		httpSetting.setListener(new CancelOrderListener(this, new AlertDialog.Builder(this)));
		getHttpGroupaAsynPool().add(httpSetting);
	}

	final void cancelOrder() {
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId("cancelOrder");
		httpSetting.putJsonParam("orderId", orderId);
		httpSetting.setEffect(1);
		httpSetting.setListener(new CancelInfoLoadListener(this, new AlertDialog.Builder(this)));
		getHttpGroupaAsynPool().add(httpSetting);
	}
}
