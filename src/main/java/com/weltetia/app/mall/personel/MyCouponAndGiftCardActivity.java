/*
 * Shows the user's coupons and gift cards in a TabHost with two tabs, switched from a RadioGroup.
 * Each call to loadData(tab, time) sends one request: myCoupons for tab 0, myGiftCards otherwise.
 * Each request gets a fresh Tab listener, which builds its adapter from the reply and then posts
 * itself to set that adapter on its tab's ListView. Progress and empty views are shown and hidden
 * by tasks posted from the listener callbacks. Tab switching and taking a gift card are handled by
 * the listener classes set up in onCreate.
 */
package com.weltetia.app.mall.personel;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.weltetia.app.mall.entity.JDCoupon;
import com.weltetia.app.mall.entity.JdGiftCard;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

/**
 * 优惠券和礼品卡：two tabs, the coupons (loaded at once) and the gift cards (loaded on the first
 * visit of their tab).
 */
public class MyCouponAndGiftCardActivity extends MyActivity {

	static boolean tabSwitchFlag;

	int currentTab;
	boolean isGiftCardTab, giftCardFirstLoad = true;
	TabHost tabHost;
	long requestTime;
	View loadingView, emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_giftcard_layout);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("coupon").setIndicator("coupon").setContent(R.id.my_coupon_tab));
		tabHost.addTab(tabHost.newTabSpec("giftcard").setIndicator("giftcard").setContent(R.id.my_giftcard_tab));
		loadingView = findViewById(R.id.coupon_giftcard_loading);
		emptyView = findViewById(R.id.coupon_giftcard_empty);
		((RadioGroup) findViewById(R.id.coupon_giftcard_tabs)).setOnCheckedChangeListener(new CouponGiftTabChangeListener(this));
		findViewById(R.id.take_gift_card).setOnClickListener(new TakeGiftCardClickListener(this));
		// requestTime is kept in a field. Inside loadData the time is used only in the debug log
		// line.
		requestTime = System.currentTimeMillis();
		loadData(currentTab, requestTime);
	}

	final void loadData(int tab, long time) {
		if (Log.D) {
			Log.d("MyCouponAndGiftCardActivity", "loadData() -->> tab = " + tab + " time = " + time);
		}
		// Any tab value other than 0 selects the gift-card loader, so 1 and any out-of-range value
		// both request myGiftCards.
		Tab loader = tab == 0 ? new CouponTab() : new GiftCardTab();
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId(tab == 0 ? "myCoupons" : "myGiftCards");
		httpSetting.setListener(loader);
		getHttpGroupaAsynPool().add(httpSetting);
	}

	/**
	 * Shows the adapter that the reply gave on the tab's list.
	 */
	abstract class Tab implements HttpGroup.OnAllListener, Runnable {

		final MyCouponAndGiftCardActivity outer = MyCouponAndGiftCardActivity.this;
		/**
		 * Set in onEnd before run is posted, so run sees the adapter built for this request. When
		 * no adapter is built, run is not posted either.
		 */
		MySimpleAdapter adapter;
		private final int listId;

		Tab(int listId) {
			this.listId = listId;
		}

		public void run() {
			((ListView) findViewById(listId)).setAdapter(adapter);
		}

		public void onProgress(int max, int progress) {
		}
	}

	class CouponTab extends Tab {

		CouponTab() {
			super(R.id.my_coupon_list);
		}

		public void onStart() {
			post(new ShowCouponProgressTask(this));
		}

		public void onEnd(HttpGroup.HttpResponse response) {
			List<JDCoupon> coupons = JDCoupon.parseList(response.getJSONObject().getJSONArrayOrNull("coupons"));
			// Null (missing coupons key) and an empty list both post the empty view and build no
			// adapter.
			if (coupons == null || coupons.isEmpty()) {
				post(new ShowCouponEmptyViewTask(this));
				return;
			}
			adapter = new CouponListAdapter(this, outer, coupons, R.layout.my_coupon_list_item, new String[] { "typeName", "id",
					"discount", "consumption" }, new int[] { R.id.my_coupon_list_item_type, R.id.my_coupon_list_item_id,
					R.id.my_coupon_list_item_discount, R.id.my_coupon_list_item_consumption });
			post(new HideCouponProgressTask(this));
			post(this);
		}

		public void onError(HttpGroup.HttpError error) {
			post(new ShowCouponEmptyViewTask(this));
		}
	}

	class GiftCardTab extends Tab {

		GiftCardTab() {
			super(R.id.my_giftcard_list);
		}

		public void onStart() {
			post(new ShowGiftCardProgressTask(this));
		}

		public void onEnd(HttpGroup.HttpResponse response) {
			List<JdGiftCard> cards = JdGiftCard.parseList(response.getJSONObject().getJSONArrayOrNull("giftCards"), 0);
			post(new HideGiftCardProgressTask(this));
			// Unlike coupons, an empty gift-card list still gets an adapter and is shown. Only a
			// null list (missing giftCards key) leaves the tab as it was, with the progress
			// hidden.
			if (cards != null) {
				adapter = new GiftCardListAdapter(this, outer, cards, R.layout.my_giftcard_list_item, new String[] { "id" },
						new int[] { R.id.gift_card_no });
				post(this);
			}
		}

		public void onError(HttpGroup.HttpError error) {
			post(new HideGiftCardProgressTask(this));
		}
	}
}
