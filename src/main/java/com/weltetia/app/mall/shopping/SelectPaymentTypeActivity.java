/*
 * Lets the user pick the payment type and delivery options, or a pick-up site, for the current
 * order. Requests run as a chain: onCreate asks for "paymentTypes", and the payment response calls
 * updatePaymentType, which asks for either "pickSites" (payment type 3) or "shipmentTypes"; each
 * response lands in handleResponse tagged with its type. Option dialogs are built from those
 * responses by showOptions and resolved by applySelection, which hands the chosen item to a
 * per-mode callback. The chosen shipment object is kept in shipment, and the time, payment way and
 * big-item lists are read from it, so those modes need a shipment chosen first.
 */
package com.weltetia.app.mall.shopping;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.weltetia.app.mall.entity.BigHouseholdappliancesInfo;
import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.location.CityConfig;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择支付方式和配送：支付方式、配送方式、送货时间、付款方式、大家电送货日期、电话确认，或自提点（列表或地图）。
 * 确定时以结果码 3 返回所选
 */
public class SelectPaymentTypeActivity extends MyActivity {

	/**
	 * 选中一项，map 里是该项的各个值
	 */
	interface SelectionCallback {
		void onSelect(Map<String, Object> map);
	}

	BigHouseholdappliancesInfo bigItemInfo;
	TextView bigItemText, codTimeText, paymentTypeText, paymentWayText, pickSiteText, shipmentTypeText;
	boolean codInform;
	int codTime, paymentTypeId, paymentWay, pickSiteId, shipmentTypeId;
	JSONObject orderParams, paymentInfo, shipmentInfo, pickSiteInfo;
	/**
	 * The shipment type currently chosen; modes 3 to 5 read their option lists from it.
	 */
	private JSONObject shipment;
	private JSONArray pickSites;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_payment);
		bigItemInfo = (BigHouseholdappliancesInfo) getIntent().getSerializableExtra("selectBigitem");
		// 0 when the caller passes no pick-up site; showPickSites then stays on the first site
		// unless one has Id 0.
		pickSiteId = getIntent().getIntExtra("IdPickSite", 0);
		paymentTypeId = LastOrderInfo.paymentInfo.payType;
		((StuanTitle) findViewById(R.id.select_payment_title)).setOnTitleClickListener(new TitleBarBackListener(this));
		paymentTypeText = (TextView) findViewById(R.id.payment_type_text);
		shipmentTypeText = (TextView) findViewById(R.id.shipment_type_text);
		codTimeText = (TextView) findViewById(R.id.cod_time_text);
		paymentWayText = (TextView) findViewById(R.id.payment_way_text);
		bigItemText = (TextView) findViewById(R.id.big_item_text);
		pickSiteText = (TextView) findViewById(R.id.pick_site_text);
		findViewById(R.id.payment_type_layout).setOnClickListener(new PaymentClickListener(this));
		findViewById(R.id.payment_type_arrow).setOnClickListener(new PaymentMode1ClickListener(this));
		findViewById(R.id.shipment_type_layout).setOnClickListener(new PaymentMode2ClickListener(this));
		findViewById(R.id.cod_time_layout).setOnClickListener(new PaymentMode3ClickListener(this));
		findViewById(R.id.payment_way_layout).setOnClickListener(new PaymentMode4ClickListener(this));
		findViewById(R.id.big_item_layout).setOnClickListener(new PaymentMode5ClickListener(this));
		((RadioGroup) findViewById(R.id.confirm_group)).setOnCheckedChangeListener(new ConfirmRadioListener(this));
		findViewById(R.id.pick_site_layout).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPickSiteDialog();
			}
		});
		findViewById(R.id.select_payment_ok).setOnClickListener(new ResultReturnClickListener(this));
		// orderParams must exist before the first request, since request sends it as the JSON
		// parameters.
		initOrderParams();
		request("paymentTypes", "payment");
	}

	void initOrderParams() {
		orderParams = new JSONObject();
		JSONObject address = LastOrderInfo.userInfo.getUserAddr();
		try {
			// The address's province is used when present; otherwise the configured city's
			// province is sent.
			orderParams.put("IdProvince", address != null && address.has("IdProvince") ? address.optInt("IdProvince") : CityConfig.provinceId);
			orderParams.put("IdPaymentType", paymentTypeId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void request(String functionId, String type) {
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId(functionId);
		// Each request sends the same orderParams object built in initOrderParams.
		setting.setJsonParams(orderParams);
		setting.setNotifyUser(true);
		setting.setListener(new PaymentRequestListener(this, type));
		getHttpGroupaAsynPool().add(setting);
	}

	void handleResponse(HttpGroup.HttpResponse response, String type) {
		if ("payment".equals(type)) {
			paymentInfo = response.getJSONObject();
			post(new PaymentInfoLoader(this));
			// The follow-up request depends on the payment type, so it starts as soon as payment
			// types arrive.
			updatePaymentType(paymentTypeId);
		} else if ("shipment".equals(type)) {
			shipmentInfo = response.getJSONObject();
			post(new ShipmentTypeLoader(this));
		} else {
			pickSiteInfo = response.getJSONObject();
			post(new PickSiteLoader(this));
		}
	}

	/**
	 * 自提（3）取自提点，其他支付方式取配送方式
	 */
	void updatePaymentType(int type) {
		final boolean pickUp = type == 3;
		post(new Runnable() {
			public void run() {
				findViewById(R.id.shipment_section).setVisibility(pickUp ? View.GONE : View.VISIBLE);
				findViewById(R.id.pick_site_layout).setVisibility(pickUp ? View.VISIBLE : View.GONE);
			}
		});
		// The tag chosen here decides which branch of handleResponse stores the answer; "pickSite"
		// falls into the final else.
		request(pickUp ? "pickSites" : "shipmentTypes", pickUp ? "pickSite" : "shipment");
	}

	void onPaymentClick() {
		showOptions(1, paymentInfo);
	}

	/**
	 * 选项列表：1 支付方式，2 配送方式，3 送货时间，4 付款方式，5 大家电送货日期
	 */
	void showOptions(int mode, JSONObject json) {
		JSONArray options = options(mode, json);
		if (options == null) {
			return;
		}
		CharSequence[] names = new CharSequence[options.length()];
		// Stays -1 when no option matches the current value, so the dialog opens with nothing
		// checked.
		int selected = -1;
		for (int i = 0; i < options.length(); i++) {
			JSONObject option = options.optJSONObject(i);
			names[i] = option.optString("Name");
			int id = option.optInt("Id");
			// && binds tighter than ||, so each clause pairs one mode with its own field; for mode
			// 3 only an Id equal to codTime marks the row. Mode 5 compares the "Value" string with
			// the big-item info instead, and never matches when no info was passed in.
			if (mode == 1 && id == paymentTypeId || mode == 2 && id == shipmentTypeId || mode == 3 && id == codTime
					|| mode == 4 && id == paymentWay || mode == 5 && bigItemInfo != null && option.optString("Value").equals(bigItemInfo.getValue())) {
				selected = i;
			}
		}
		// The pre-selected index goes both to the dialog and to the listener, which also gets the
		// mode so applySelection knows which list was shown.
		new AlertDialog.Builder(this).setSingleChoiceItems(new ColoredTextArrayAdapter(this, this,
				android.R.layout.simple_list_item_single_choice, android.R.id.text1, names), selected,
				new OperationChoiceListener(this, mode, selected)).show();
	}

	private JSONArray options(int mode, JSONObject json) {
		if (json == null) {
			return null;
		}
		// Indexed by mode - 1: mode 1 reads "paymentInfo" and mode 2 "ShipmentTypes" from the
		// given json, while modes 3 to 5 read from the chosen shipment and use json only for the
		// null check. For example, mode 4 gives keys[3], the "SupPaymentWay" array of shipment.
		String[] keys = { "paymentInfo", "ShipmentTypes", "SupCodTime", "SupPaymentWay", "bigItemCodDate" };
		return (mode > 2 ? shipment : json).optJSONArray(keys[mode - 1]);
	}

	void applySelection(int operation, int which) {
		// Mode 1 looks up its list through paymentInfo and every other mode through shipmentInfo,
		// matching what showOptions was given.
		JSONObject option = options(operation, operation == 1 ? paymentInfo : shipmentInfo).optJSONObject(which);
		// A shipment choice has no callback; it goes through showShipmentType, which also resets
		// the dependent rows.
		if (operation == 2) {
			showShipmentType(option);
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		for (String key : new String[] { "Id", "Name", "Value" }) {
			map.put(key, option.opt(key));
		}
		String[] keys = { "Id", "Name" };
		// Slot 1 is null because mode 2 returned above; modes 1, 3 and 4 pass Id and Name, while
		// the big-item callback takes Name and Value. Operation 5 maps to callbacks[4].
		SelectionCallback[] callbacks = { new PaymentTypeCallback(this, keys), null, new CodTimeCallback(this, keys),
				new PaymentWayCallback(this, keys), new BigItemCallback(this, new String[] { "Name", "Value" }) };
		callbacks[operation - 1].onSelect(map);
	}

	/**
	 * 配送方式及其可选的送货时间、付款方式、大家电送货日期、电话确认
	 */
	void showShipmentType(JSONObject ship) {
		shipment = ship;
		shipmentTypeId = ship.optInt("Id");
		shipmentTypeText.setText(ship.optString("Name"));
		JSONArray times = ship.optJSONArray("SupCodTime");
		// The time row appears only when the shipment allows a chosen time and lists at least one;
		// the first entry becomes the default.
		boolean showTimes = ship.optBoolean("CanShipTime") && times != null && times.length() > 0;
		if (showTimes) {
			codTime = times.optJSONObject(0).optInt("Id");
			codTimeText.setText(times.optJSONObject(0).optString("Name"));
		}
		JSONArray ways = ship.optJSONArray("SupPaymentWay");
		// Payment ways are offered only for payment type 1 and a non-empty list, again defaulting
		// to the first entry.
		boolean showWays = paymentTypeId == 1 && ways != null && ways.length() > 0;
		if (showWays) {
			paymentWay = ways.optJSONObject(0).optInt("Id");
			paymentWayText.setText(ways.optJSONObject(0).optString("Name"));
		}
		findViewById(R.id.cod_time_layout).setVisibility(showTimes ? View.VISIBLE : View.GONE);
		findViewById(R.id.payment_way_layout).setVisibility(showWays ? View.VISIBLE : View.GONE);
		// The big-item date row depends only on the key being present, and the confirmation radio
		// group on "CanCodInform".
		findViewById(R.id.big_item_layout).setVisibility(ship.has("bigItemCodDate") ? View.VISIBLE : View.GONE);
		findViewById(R.id.confirm_group).setVisibility(ship.optBoolean("CanCodInform") ? View.VISIBLE : View.GONE);
	}

	void showPickSites(JSONArray sites) {
		pickSites = sites;
		// Index 0 is selected first, then each later site whose Id equals pickSiteId; since each
		// selectListItem call runs the callback, the last match wins. With Ids 7 and 9 and
		// pickSiteId 9, site 7 is applied, then site 9.
		for (int i = 0; i < sites.length(); i++) {
			if (i == 0 || sites.optJSONObject(i).optInt("Id") == pickSiteId) {
				selectListItem(i);
			}
		}
	}

	/**
	 * 自提点选择：列表，可切换到地图
	 */
	private void showPickSiteDialog() {
		// Nothing happens until pick-up sites have arrived.
		if (pickSites == null) {
			return;
		}
		View view = ImageUtil.inflate(R.layout.pick_site_dialog, null);
		ListView list = (ListView) view.findViewById(R.id.pick_site_list);
		WebView map = (WebView) view.findViewById(R.id.pick_site_map);
		map.getSettings().setJavaScriptEnabled(true);
		map.setWebViewClient(new PickSiteWebViewClient(this, map));
		Button toggle = (Button) view.findViewById(R.id.pick_site_toggle);
		toggle.setOnClickListener(new MapToggleListener(this, map, list, toggle));
		CharSequence[] names = new CharSequence[pickSites.length()];
		for (int i = 0; i < names.length; i++) {
			// Each row shows the site name and, on a second line, its address.
			names[i] = pickSites.optJSONObject(i).optString("Name") + "\n" + pickSites.optJSONObject(i).optString("Address");
		}
		list.setAdapter(new ColoredTextArrayAdapter(this, this, android.R.layout.simple_list_item_1, android.R.id.text1, names));
		AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
		// The item listener is attached after show() because it is given the dialog instance that
		// show() returns.
		list.setOnItemClickListener(new ItemSelectListener(this, dialog));
	}

	void selectListItem(int position) {
		JSONObject site = pickSites.optJSONObject(position);
		Map<String, Object> map = new HashMap<String, Object>();
		// The Id goes into the map as a string here, whereas applySelection passes the raw value.
		map.put("Id", site.optString("Id"));
		map.put("Name", site.optString("Name"));
		new PickSiteCallback(this, new String[] { "Id", "Name" }).onSelect(map);
	}

	/**
	 * 地图页用的自提点：选中的带 selected
	 */
	String getPickSitesJson(int selectedId) {
		JSONArray sites = new JSONArray();
		try {
			for (int i = 0; i < pickSites.length(); i++) {
				// Each site is copied through its text form before "selected" is added, so the
				// objects in pickSites are left unchanged; only sites whose Id equals selectedId
				// get true.
				sites.put(new JSONObject(pickSites.getJSONObject(i).toString()).put("selected", pickSites.getJSONObject(i).optInt("Id") == selectedId));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sites.toString();
	}
}
