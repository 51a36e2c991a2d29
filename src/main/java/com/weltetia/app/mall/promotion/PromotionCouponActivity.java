/*
 * Lists the coupons of one promotion, requested with cmsCouponList and the promotion_id intent
 * extra. The network callback parses couponList and then posts the UI change. A missing or empty
 * list posts ShowPromotionListRunnable, and a failed request posts
 * ShowPromotionListOnErrorRunnable; both are given this activity. Otherwise the parsed coupons are
 * appended to the coupons list that the adapter shows. Tapping a row builds a CouponClickListener
 * from that coupon's id and key and runs it at once on the tapped view.
 */
package com.weltetia.app.mall.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.weltetia.app.mall.entity.JDCoupon;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

/**
 * 促销的优惠券（cmsCouponList，参数promotionId）；点击领取，未登录时先登录
 */
public class PromotionCouponActivity extends MyActivity {

	/** 本页面；列表的回调经由它取视图 */
	final PromotionCouponActivity activity = this;
	View emptyView;
	ListView listView;
	final ArrayList<JDCoupon> coupons = new ArrayList<JDCoupon>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promotion_message_activity);
		emptyView = findViewById(R.id.promotion_no_data);
		listView = (ListView) findViewById(R.id.promotion_list);
		final CouponListAdapter adapter = new CouponListAdapter(this, this, coupons, R.layout.promotion_message_item,
				new String[] { "typeName" }, new int[] { R.id.promotion_name });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes coupons directly, because the adapter is built over the same
				// list.
				JDCoupon coupon = coupons.get(position);
				new CouponClickListener(PromotionCouponActivity.this, coupon.getId(), coupon.getCouponKey()).onClick(view);
			}
		});
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("cmsCouponList");
		setting.putJsonParam("promotionId", getIntent().getStringExtra("promotion_id"));
		setting.setListener(new HttpGroup.OnCommonListener() {
			@Override
			public void onReady(HttpGroup.HttpSettingParams params) {
			}

			@Override
			public void onEnd(HttpGroup.HttpResponse response) {
				final ArrayList<JDCoupon> list = JDCoupon.parseList(response.getJSONObject().getJSONArrayOrNull("couponList"));
				// A null parse result and an empty one both end here, and the shown list is left
				// as it was.
				if (list == null || list.isEmpty()) {
					post(new ShowPromotionListRunnable(PromotionCouponActivity.this));
					return;
				}
				post(new Runnable() {
					@Override
					public void run() {
						// The append runs inside the posted runnable, so the list shared with the
						// adapter changes only where notifyDataSetChanged follows it.
						coupons.addAll(list);
						adapter.notifyDataSetChanged();
					}
				});
			}

			@Override
			public void onError(HttpGroup.HttpError error) {
				post(new ShowPromotionListOnErrorRunnable(PromotionCouponActivity.this));
			}
		});
		getHttpGroupaAsynPool().add(setting);
	}
}
