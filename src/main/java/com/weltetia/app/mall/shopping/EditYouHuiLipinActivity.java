/*
 * Lets the user pick coupons and gift cards for the current order and keeps the picks in shared
 * static state. onCreate reads from intent extras which kinds are allowed, resets the picks in
 * EasyBuyState, and requests "coupons" and "giftCards". analyData stores each reply in a static
 * field and posts the loader for that list. Item listeners call the select, add and remove
 * methods, which change selectedJing, EasyBuyState.giftArray and EasyBuyState.productArray.
 * commitSelection joins these into LastOrderInfo.youHuiQuan.couponInfo, which FillOrderActivity
 * sends with the order.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券和礼品卡：京券最多选一张（金额须达到京券额度），东券、礼品卡可多选，京券和东券不能同时使用。
 * 确定时保存所选并以结果码 5 返回
 */
public class EditYouHuiLipinActivity extends MyActivity {

	/**
	 * Latest replies, replaced each time a response arrives.
	 */
	static JSONObject couponsJson, giftCardInfo;
	static JSONObject selectedCouponsJson;
	static JSONArray jingCoupons = new JSONArray(), dongCoupons = new JSONArray();
	/**
	 * Row of the single chosen coupon, or -1 for none. commitSelection adds selectedJing only when
	 * this is 0 or more, so resetting it to -1 drops the pick even while selectedJing is still
	 * set.
	 */
	static int selectedJingIndex = -1;

	final String TAG = "EditYouHuiLipinActivity";
	boolean jingCouponEnabled, dongCouponEnabled, giftCardEnabled, useJingCoupon, useDongCoupon;
	String jingCouponTip, dongCouponTip, giftCardTip;
	TextView noJingText, noDongText;
	ListView jingCouponView, dongCouponView;
	JSONArray jingCouponData, dongCouponData;
	private JSONObject selectedJing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.you_hui_lipin);
		((StuanTitle) findViewById(R.id.you_hui_title)).setOnTitleClickListener(new YouHuiLipinTitleListener(this));
		Intent intent = getIntent();
		// The in-use flags start equal to the allowed flags.
		useJingCoupon = jingCouponEnabled = intent.getBooleanExtra("bJingCoupon", false);
		useDongCoupon = dongCouponEnabled = intent.getBooleanExtra("bDongCoupon", false);
		giftCardEnabled = intent.getBooleanExtra("bCard", false);
		jingCouponTip = intent.getStringExtra("bJingCoupontip");
		dongCouponTip = intent.getStringExtra("bDongCoupontip");
		giftCardTip = intent.getStringExtra("bCardtip");
		noJingText = (TextView) findViewById(R.id.no_jing);
		noDongText = (TextView) findViewById(R.id.no_dong);
		jingCouponView = (ListView) findViewById(R.id.jing_list);
		dongCouponView = (ListView) findViewById(R.id.dong_list);
		findViewById(R.id.you_hui_ok).setOnClickListener(new YouHuiLipinConfirmListener(this));
		// 京券、东券互斥的标记和已选的东券、礼品卡从空开始
		EasyBuyState.addressChecked = EasyBuyState.invoiceChecked = false;
		EasyBuyState.selectedRadio = null;
		EasyBuyState.giftArray = new JSONArray();
		EasyBuyState.productArray = new JSONArray();
		selectedJingIndex = -1;
		// The static and instance arrays share the same new empty arrays.
		jingCouponData = jingCoupons = new JSONArray();
		dongCouponData = dongCoupons = new JSONArray();
		// The two requests are independent, and each reply posts its own loader, in either order.
		request("coupons");
		request("giftCards");
	}

	private void request(String functionId) {
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId(functionId);
		setting.setNotifyUser(true);
		setting.setListener(new YouHuiLipinRequestListener(this, functionId));
		getHttpGroupaAsynPool().add(setting);
	}

	void analyData(HttpGroup.HttpResponse response, String tag) {
		if ("coupons".equals(tag)) {
			couponsJson = response.getJSONObject();
			post(new YouHuiLipinCouponLoader(this));
		} else {
			giftCardInfo = response.getJSONObject();
			post(new GiftCardCheckRunnable(this));
		}
	}

	/**
	 * Name (or the card Id when card is true), Balance and EndTime map to name, leftMoney and
	 * time. Missing fields become empty strings.
	 */
	private static ArrayList<Map<String, String>> rows(JSONArray array, boolean card) {
		ArrayList<Map<String, String>> items = new ArrayList<Map<String, String>>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			Map<String, String> map = new HashMap<String, String>();
			map.put("name", card ? item.optString("Id") : item.optString("Name"));
			map.put("leftMoney", item.optString("Balance"));
			map.put("time", item.optString("EndTime"));
			items.add(map);
		}
		return items;
	}

	void initJingCouponList() {
		jingCouponView.setVisibility(View.VISIBLE);
		// The one-element array carries the checked row, for example {-1} right after onCreate.
		jingCouponView.setAdapter(new PromotionAdapter(this, rows(jingCoupons, false), new int[] { selectedJingIndex }));
		jingCouponView.setOnItemClickListener(new JingCouponItemClickListener(this));
	}

	void initDongCouponList() {
		dongCouponView.setAdapter(new JingQuanAdapter(this, rows(dongCoupons, false), new int[0]));
		dongCouponView.setOnItemClickListener(new DongCouponItemClickListener(this));
	}

	/**
	 * 本单不能用的券：只列出，不能选，并给出原因
	 */
	void showCouponList(View view, TextView noText, JSONArray data) {
		EasyBuyState.loaded = true;
		((ListView) view).setAdapter(new JingQuanAdapter(this, rows(data, false), new int[0]));
		// The tip is chosen by which list view was passed in.
		noText.setText(view == jingCouponView ? jingCouponTip : dongCouponTip);
		noText.setVisibility(View.VISIBLE);
	}

	void loadGiftCards() {
		JSONArray cards = giftCardInfo.optJSONArray("GiftCards");
		ListView list = (ListView) findViewById(R.id.gift_card_list);
		EasyBuyState.submitting = false;
		list.setAdapter(new LiQuanAdapter(this, rows(cards, true), new int[0]));
		list.setOnItemClickListener(new GiftCardItemClickListener(this, cards));
	}

	void selectJingCoupon(JSONArray coupons, int position) {
		selectedJing = coupons.optJSONObject(position);
	}

	void addDongCoupon(JSONArray coupons, int position) {
		// Entries are appended without a duplicate check. without later drops every entry with the
		// same Id.
		EasyBuyState.giftArray.put(coupons.optJSONObject(position));
	}

	void removeDongCoupon(JSONArray coupons, int position, JSONArray selected) {
		// The array is rebuilt from the given selected array rather than edited in place.
		EasyBuyState.giftArray = without(selected, coupons.optJSONObject(position));
	}

	void addGiftCard(JSONArray cards, int position) {
		EasyBuyState.productArray.put(cards.optJSONObject(position));
	}

	void removeGiftCard(JSONArray cards, int position, JSONArray selected) {
		EasyBuyState.productArray = without(selected, cards.optJSONObject(position));
	}

	private static JSONArray without(JSONArray array, JSONObject item) {
		JSONArray rest = new JSONArray();
		for (int i = 0; i < array.length(); i++) {
			// Matching is by Id string. Example: removing Id "7" from entries 5, 7, 9 leaves 5 and
			// 9. An entry without Id compares as an empty string.
			if (!array.optJSONObject(i).optString("Id").equals(item.optString("Id"))) {
				rest.put(array.optJSONObject(i));
			}
		}
		return rest;
	}

	/**
	 * 把所选存入本次订单的优惠：京券（未取消时）和东券放在 Coupons，礼品卡放在 GiftCards
	 */
	void commitSelection() {
		JSONArray coupons = new JSONArray();
		// Example: selectedJing set with selectedJingIndex 2, plus two dong coupons, gives three
		// Coupons with the single coupon first.
		if (selectedJing != null && selectedJingIndex >= 0) {
			coupons.put(selectedJing);
		}
		for (int i = 0; i < EasyBuyState.giftArray.length(); i++) {
			coupons.put(EasyBuyState.giftArray.optJSONObject(i));
		}
		try {
			// Replaces the whole couponInfo, so an earlier selection is gone even when this one is
			// empty.
			LastOrderInfo.youHuiQuan.couponInfo = new JSONObject().put("Coupons", coupons).put("GiftCards", EasyBuyState.productArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
