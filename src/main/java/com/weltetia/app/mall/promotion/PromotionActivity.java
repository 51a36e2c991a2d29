/*
 * Shows every promotion returned by the cmsPromotionsAll request in a list, and hands row taps to
 * PromotionItemClickListener. onCreate binds promotionAdapter to promotionList before it queues
 * the request, so the load listener can fill the list and have the adapter redraw it. The
 * PromotionLoadListener is kept in a field because showNoData passes that same instance to
 * PromotionEmptyViewUpdater.
 */
package com.weltetia.app.mall.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.weltetia.app.mall.entity.Promotion;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销专场：全部促销（cmsPromotionsAll），点击进入其活动列表
 */
public class PromotionActivity extends MyActivity {

	JSONArrayPoxy promotionArray;
	List<Promotion> promotionList = new ArrayList<Promotion>();
	PromotionAdapter promotionAdapter;
	View noDataView;
	View listView;
	private PromotionLoadListener loadListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promotion_activity);
		noDataView = findViewById(R.id.promotion_no_data);
		listView = findViewById(R.id.promotion_list);
		// The adapter is built over promotionList itself, so items added to that list appear once
		// the adapter is notified. Each row shows the promotionName key in promotion_name.
		promotionAdapter = new PromotionAdapter(this, this, promotionList, R.layout.promotion_category_item,
				new String[] { "promotionName" }, new int[] { R.id.promotion_name });
		((ListView) listView).setAdapter(promotionAdapter);
		((ListView) listView).setOnItemClickListener(new PromotionItemClickListener(this));
		loadListener = new PromotionLoadListener(this);
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("cmsPromotionsAll");
		setting.setListener(loadListener);
		getHttpGroupaAsynPool().add(setting);
	}

	/**
	 * 没有数据或出错时显示提示
	 */
	void showNoData() {
		// The update is handed to post rather than done here.
		post(new PromotionEmptyViewUpdater(loadListener));
	}
}
