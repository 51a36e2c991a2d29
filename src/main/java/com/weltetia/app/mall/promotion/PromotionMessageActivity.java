/*
 * Lists the activities of one promotion, requested with cmsActivityList and the promotion_id
 * intent extra, under a title taken from the name extra. PromotionMessageLoadListener receives the
 * response and PromotionMessageClickListener handles row taps. Both are given this activity, so
 * they can reach its package-visible fields: the no-data and list views, the promotionMessages
 * list behind the adapter, and comeFrom.
 */
package com.weltetia.app.mall.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.PromotionMessage;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个促销下的活动（cmsActivityList，参数promotionId），点击进入活动商品
 */
public class PromotionMessageActivity extends MyActivity {

	View noDataView;
	View listView;
	List<PromotionMessage> promotionMessages = new ArrayList<PromotionMessage>();
	/**
	 * Read from the comeFrom extra; it is null when the starting intent did not set it.
	 */
	String comeFrom;
	PromotionMessageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promotion_message_activity);
		comeFrom = getIntent().getStringExtra("comeFrom");
		((TextView) findViewById(R.id.promotion_title)).setText(getIntent().getStringExtra("name"));
		noDataView = findViewById(R.id.promotion_no_data);
		listView = findViewById(R.id.promotion_list);
		// Each row shows the title key in promotion_name.
		adapter = new PromotionMessageAdapter(this, this, promotionMessages, R.layout.promotion_message_item,
				new String[] { "title" }, new int[] { R.id.promotion_name });
		((ListView) listView).setAdapter(adapter);
		((ListView) listView).setOnItemClickListener(new PromotionMessageClickListener(this));
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("cmsActivityList");
		setting.putJsonParam("promotionId", getIntent().getStringExtra("promotion_id"));
		setting.setListener(new PromotionMessageLoadListener(this));
		getHttpGroupaAsynPool().add(setting);
	}
}
