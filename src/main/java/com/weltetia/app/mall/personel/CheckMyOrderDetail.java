/*
 * Fills the order trace screen. It reads the title and the Product from the intent, shows the
 * order id, and sends an "orderTrack" request for it. The reply goes to PageOpener along with the
 * same id.
 */
package com.weltetia.app.mall.personel;

import android.os.Bundle;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

/**
 * 订单跟踪：the trace of the order in the "product" extra, as a list and, for orders with a map, a
 * map page.
 */
public class CheckMyOrderDetail extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
		StuanTitle title = (StuanTitle) findViewById(R.id.order_trace_title);
		title.setOnTitleClickListener(new OrderDetailTitleListener(this));
		title.setTitleText(getIntent().getStringExtra("title"));
		// The "product" extra must be present and a Product, or this line throws before the
		// request is sent.
		String orderId = ((Product) getIntent().getSerializableExtra("product")).getOrderId();
		((TextView) findViewById(R.id.order_trace_id)).setText(orderId);
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId("orderTrack");
		httpSetting.putJsonParam("orderId", orderId);
		httpSetting.setEffect(1);
		httpSetting.setListener(new PageOpener(this, orderId));
		getHttpGroupaAsynPool().add(httpSetting);
	}
}
