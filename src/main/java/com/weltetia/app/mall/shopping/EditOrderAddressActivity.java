/*
 * Edits a delivery address, with the region chosen level by level through "areas" requests:
 * province, city, district, then town. Each reply reaches onAreaResponse, which picks an entry for
 * that level, stores the level's array, index and id, and requests the next level. The town level
 * is requested only when neither easy-buy flag is set. requestTime stamps district and town
 * requests so that an older reply arriving late is dropped. When modifying, originalWhere lets
 * choose match each level by name. submitAddress stores a guest's form locally, or sends add or
 * modify for a logged-in user.
 */
package com.weltetia.app.mall.shopping;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.entity.UserAddress;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建（PageType 1）或修改（PageType 3）收货地址：收货人、手机、省市区镇逐级选择、详细地址。
 * 登录用户存入地址簿，未登录用户直接作为本单的收货人；完成时以结果码 1 返回
 */
public class EditOrderAddressActivity extends MyActivity {

	final String logTag = "EditOrderAddressActivity";
	TextView provinceText, cityText, districtText, countyText, townText, addressText, areaText;
	View provinceButton, cityButton, districtButton, countyButton, townButton, submitButton;
	EditText detailEdit;
	private EditText nameEdit, mobileEdit;
	int provinceId, cityId, districtId = -1, townId = -1;
	/**
	 * An index stays -1 until its level arrives, and showPicker passes it as the checked item.
	 */
	int provinceIndex = -1, cityIndex = -1, districtIndex = -1, townIndex = -1;
	private JSONArray provinces, cities, districts;
	JSONArray townList;
	/**
	 * Stamp of the latest district or town request. onAreaResponse ignores replies with a nonzero
	 * stamp that differs from it.
	 */
	long requestTime;
	/**
	 * All three flags are set only in modify mode. autoSelectArea turns on name matching in
	 * choose.
	 */
	boolean autoSelectArea, needFillDetail, waitingArea;
	String originalWhere;
	UserAddress address;
	private String name, mobile, detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_order_address);
		((StuanTitle) findViewById(R.id.edit_address_title)).setOnTitleClickListener(new EditAddressTitleListener(this));
		provinceText = (TextView) findViewById(R.id.address_province);
		cityText = (TextView) findViewById(R.id.address_city);
		// districtText and countyText name the same view, as do districtButton and countyButton,
		// and likewise addressText and areaText.
		districtText = countyText = (TextView) findViewById(R.id.address_district);
		townText = (TextView) findViewById(R.id.address_town);
		provinceButton = findViewById(R.id.address_province_button);
		cityButton = findViewById(R.id.address_city_button);
		districtButton = countyButton = findViewById(R.id.address_district_button);
		townButton = findViewById(R.id.address_town_button);
		addressText = areaText = (TextView) findViewById(R.id.address_area);
		detailEdit = (EditText) findViewById(R.id.address_detail);
		nameEdit = (EditText) findViewById(R.id.address_name);
		mobileEdit = (EditText) findViewById(R.id.address_mobile);
		submitButton = findViewById(R.id.address_submit);
		AddressPickerClickListener picker = new AddressPickerClickListener(this);
		// One picker listener instance is attached to all four text-and-button pairs.
		for (View view : new View[] { provinceText, provinceButton, cityText, cityButton, districtText, districtButton, townText, townButton }) {
			view.setOnClickListener(picker);
		}
		submitButton.setOnClickListener(new AddressSubmitClickListener(this));
		// PageType defaults to 1 (new). Only 3 loads the passed UserAddress. Otherwise address
		// stays null, which makes submitAddress use addAddress and send no Id.
		if (getIntent().getIntExtra("PageType", 1) == 3) {
			address = (UserAddress) getIntent().getSerializableExtra("UserAddress");
			originalWhere = address.getWhere();
			nameEdit.setText(address.getName());
			mobileEdit.setText(address.getMobile());
			needFillDetail = autoSelectArea = waitingArea = true;
		}
		// Region views start disabled, and onAreaResponse enables them once a level arrives. The
		// province request carries time 0, so it is never dropped as stale.
		post(new DisableAllRegionFieldsRunnable(this));
		request(this, "province", 0, 0);
	}

	private static void request(EditOrderAddressActivity act, String level, int parentId, long time) {
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("areas");
		setting.putJsonParam("level", level);
		// parentId is the id of the level above; provinces use 0.
		setting.putJsonParam("Id", parentId);
		setting.setListener(new EditAddressCallback(act, level, time));
		act.getHttpGroupaAsynPool().add(setting);
	}

	static void requestCities(EditOrderAddressActivity act, int provinceId) {
		act.post(new DisableRegionFieldsRunnable(act));
		// The city request also carries time 0 and skips the stale check. District and town
		// requests carry the stamp set by the caller.
		request(act, "city", provinceId, 0);
	}

	static void requestDistricts(EditOrderAddressActivity act, int cityId, long time) {
		act.post(new LoadingStateRunnable(act));
		request(act, "district", cityId, time);
	}

	static void requestTowns(EditOrderAddressActivity act, int districtId, long time) {
		request(act, "town", districtId, time);
	}

	/**
	 * 一级地区到达：选中当前的（或按原地址文字、或第一个），再取下一级；乡镇一级由 AreaUpdateRunnable 处理。
	 * 不是最近一次请求的返回不处理
	 */
	void onAreaResponse(HttpGroup.HttpResponse response, String key, long id) {
		// An unstamped reply (0) is always handled. Example: two district requests are stamped
		// 1000 and then 2000; requestTime is 2000, so the reply stamped 1000 is dropped.
		if (id != 0 && id != requestTime) {
			return;
		}
		final JSONObjectProxy json = response.getJSONObject();
		final JSONArray areas = json.optJSONArray("Areas");
		// The town reply goes to AreaUpdateRunnable even when it is empty or missing.
		// districtIndex is first realigned with districtId in the stored districts.
		if ("town".equals(key)) {
			townList = areas;
			districtIndex = indexOf(districts, districtId);
			post(new AreaUpdateRunnable(this, json));
			return;
		}
		// An empty level stops the chain here: no text is updated and no further level is
		// requested.
		if (areas == null || areas.length() == 0) {
			return;
		}
		// Example: before the first district reply districtId is -1, so unless some entry has Id
		// -1, choose falls back to originalWhere or entry 0.
		final int index = choose(areas, "province".equals(key) ? provinceId : "city".equals(key) ? cityId : districtId);
		final JSONObject area = areas.optJSONObject(index);
		final TextView text = "province".equals(key) ? provinceText : "city".equals(key) ? cityText : districtText;
		// Only the text update is posted. The fields below are set right away on the calling
		// thread.
		post(new Runnable() {
			public void run() {
				text.setText(area.optString("Name"));
				for (View view : new View[] { provinceText, provinceButton, cityText, cityButton, districtText, districtButton }) {
					view.setEnabled(true);
				}
			}
		});
		if ("province".equals(key)) {
			provinces = areas;
			provinceIndex = index;
			provinceId = area.optInt("Id");
			// Each level's choice triggers the next request, so a province reply leads to cities
			// and a city reply leads to districts.
			requestCities(this, provinceId);
		} else if ("city".equals(key)) {
			cities = areas;
			cityIndex = index;
			cityId = area.optInt("Id");
			provinceIndex = indexOf(provinces, provinceId);
			// Stamp the district request so earlier district replies are ignored.
			requestTime = System.currentTimeMillis();
			requestDistricts(this, cityId, requestTime);
		} else {
			districts = areas;
			districtIndex = index;
			districtId = area.optInt("Id");
			cityIndex = indexOf(cities, cityId);
			// With either easy-buy flag set, the town level is skipped: townId becomes -1 and the
			// area is updated without a town list.
			if (EasyBuyState.codEnabled || EasyBuyState.loggedIn) {
				townId = -1;
				post(new AreaUpdateRunnable(this, null));
			} else {
				requestTime = System.currentTimeMillis();
				requestTowns(this, districtId, requestTime);
			}
		}
	}

	/**
	 * 当前编号所在位置；没有时按原地址文字匹配，再没有取第一个
	 */
	private int choose(JSONArray areas, int currentId) {
		int index = indexOf(areas, currentId);
		// Runs only while nothing has been found and name matching is on. The first entry whose
		// Name occurs in originalWhere is taken, because the loop stops once index is set.
		for (int i = 0; index < 0 && autoSelectArea && originalWhere != null && i < areas.length(); i++) {
			if (originalWhere.contains(areas.optJSONObject(i).optString("Name"))) {
				index = i;
			}
		}
		// -1 becomes 0, so the first entry is picked when neither id nor name matches.
		return Math.max(index, 0);
	}

	private static int indexOf(JSONArray areas, int id) {
		// A null array gives -1.
		for (int i = 0; areas != null && i < areas.length(); i++) {
			if (areas.optJSONObject(i).optInt("Id") == id) {
				return i;
			}
		}
		return -1;
	}

	private void showPicker(String title, JSONArray areas, int index, android.content.DialogInterface.OnClickListener listener) {
		// Before that level has loaded, the picker does nothing.
		if (areas == null) {
			return;
		}
		String[] names = new String[areas.length()];
		for (int i = 0; i < names.length; i++) {
			names[i] = areas.optJSONObject(i).optString("Name");
		}
		new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(names, index, listener).show();
	}

	void showProvincePicker(String title) {
		showPicker(title, provinces, provinceIndex, new ProvincePickListener(this, provinces));
	}

	void showCityPicker(String title) {
		showPicker(title, cities, cityIndex, new CityPickListener(this, cities));
	}

	void showDistrictPicker(String title) {
		showPicker(title, districts, districtIndex, new DistrictPickListener(this, districts));
	}

	static void showTownPicker(EditOrderAddressActivity act, String title) {
		// townIndex is recomputed each time, because townId may have changed since the last pick.
		act.townIndex = indexOf(act.townList, act.townId);
		act.showPicker(title, act.townList, act.townIndex, new TownPickListener(act, act.townList));
	}

	void prepareForm() {
		// Must run before isFormValid and submitAddress, which read these trimmed values.
		name = nameEdit.getText().toString().trim();
		mobile = mobileEdit.getText().toString().trim();
		detail = detailEdit.getText().toString().trim();
	}

	/**
	 * 收货人、11位手机号、地区和详细地址都要有
	 */
	boolean isFormValid() {
		// Checks run in order and only the first failure is shown. The mobile number must be 1
		// followed by ten digits, so 13800000000 passes and 23800000000 fails. districtId must be
		// positive, so -1 means no district was chosen.
		int error = name.length() == 0 ? R.string.address_name_empty : !mobile.matches("1\\d{10}") ? R.string.address_mobile_error
				: districtId <= 0 ? R.string.address_area_empty : detail.length() == 0 ? R.string.address_detail_empty : 0;
		if (error != 0) {
			Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
		}
		return error == 0;
	}

	void submitAddress() {
		final JSONObject json = new JSONObject();
		try {
			json.put("Name", name).put("Mobile", mobile).put("IdProvince", provinceId).put("IdCity", cityId).put("IdArea", districtId)
					.put("IdTown", townId).put("Where", addressText.getText().toString() + detail);
			// Only a modified address carries its Id.
			if (address != null) {
				json.put("Id", address.getId());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A guest's address is kept only in LastOrderInfo. No request is sent, and result code 1
		// is returned at once.
		if (!LoginUser.isLoggedIn()) {
			LastOrderInfo.userInfo.setUserAddr(json);
			setResult(1);
			finish();
			return;
		}
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId(address == null ? "addAddress" : "modifyAddress");
		setting.setJsonParams(json);
		setting.setNotifyUser(true);
		setting.setListener(new HttpGroup.OnEndListener() {
			public void onEnd(HttpGroup.HttpResponse response) {
				final String message = response.getJSONObject().getStringOrNull("message");
				// A missing or false Flag counts as failure: the message is shown but the screen
				// stays open.
				final boolean ok = Boolean.TRUE.equals(response.getJSONObject().getBooleanOrNull("Flag"));
				post(new Runnable() {
					public void run() {
						Toast.makeText(EditOrderAddressActivity.this, message, Toast.LENGTH_SHORT).show();
						if (ok) {
							setResult(1);
							finish();
						}
					}
				});
			}
		});
		getHttpGroupaAsynPool().add(setting);
	}
}
