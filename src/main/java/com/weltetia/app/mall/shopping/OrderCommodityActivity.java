/*
 * Shows the wares of the order held in the static FillOrderActivity.orderData as a list, with an
 * image and a name on each row. onCreate builds the adapter over an empty list, copies the wares
 * into that list, then posts a refresh runnable.
 */
package com.weltetia.app.mall.shopping;

import android.os.Bundle;
import android.widget.ListView;

import com.weltetia.app.mall.entity.OrderCommodity;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

import java.util.ArrayList;

/**
 * 订单中的商品清单：商品、套装、赠品、附件、延保，带库存状态
 */
public class OrderCommodityActivity extends MyActivity {

	OrderCommodityAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_commodity);
		((StuanTitle) findViewById(R.id.order_commodity_title)).setOnTitleClickListener(new OrderCommodityTitleListener(this));
		ArrayList<OrderCommodity> wares = new ArrayList<OrderCommodity>();
		adapter = new OrderCommodityAdapter(this, this, wares, R.layout.order_commodity_item, new String[] { "imgUrl", "name" },
				new int[] { R.id.order_commodity_item_left_image, R.id.order_commodity_item_name });
		((ListView) findViewById(R.id.order_commodity_list)).setAdapter(adapter);
		// When orderData is null the list stays empty, but the refresh runnable is still posted.
		if (FillOrderActivity.orderData != null) {
			wares.addAll(FillOrderActivity.orderData.getWares());
		}
		post(new OrderCommodityRefreshRunnable(this));
	}
}
