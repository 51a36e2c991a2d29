/*
 * Builds the settings screen from R.xml.preferences and wires each entry to its click listener.
 * The do-not-disturb hours are read from preferences, 22 and 8 when unset. They are shown on two
 * hour wheels inside a view that onCreate inflates once and keeps for the dialog. refreshSettings
 * writes the summaries for the location and those hours. startClearCache deletes cache files and
 * puts the location entry into a disabled locating state.
 */
package com.weltetia.app.mall.more;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.weltetia.app.mall.location.CityConfig;
import com.weltetia.app.mall.location.ProductInfoUtil;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.FileService;
import com.weltetia.app.mall.utils.TimeUtils;
import com.weltetia.app.mall.utils.ui.CustomDialog;
import com.weltetia.app.mall.utils.ui.wheelview.WheelView;
import com.weltetia.app.stmall.R;

/**
 * 设置：清除缓存并重新定位、清除图片缓存、免打扰时段、推送消息分类
 */
public class SettingActivity extends PreferenceActivity {

	Preference clearCachePreference, locationPreference, unPushTimePreference;
	CityConfig locationManager;
	ProductInfoUtil.ProductInfoCallback locationListener;
	CustomDialog unPushTimeDialog;
	int startTime, endTime;
	/**
	 * resumed is true only between onResume and onPause; startClearCache sets located back to
	 * false.
	 */
	boolean resumed, located;
	Handler handler = new Handler();
	SharedPreferences preferences;
	WheelView startTimeWheel, endTimeWheel;
	View unPushTimeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		preferences = CommonUtil.getJdSharedPreferences();
		locationManager = CityConfig.getInstance();
		clearCachePreference = findPreference("clear_cache");
		clearCachePreference.setOnPreferenceClickListener(new ClearCacheClickListener(this));
		locationPreference = findPreference("location");
		findPreference("clear_image_cache").setOnPreferenceClickListener(new ClearImageCacheClickListener(this));
		findPreference("push_category").setOnPreferenceClickListener(new OpenPushFilterClickListener(this));
		unPushTimePreference = findPreference("un_push_time");
		unPushTimePreference.setOnPreferenceClickListener(new UnPushTimeClickListener(this));

		// The defaults give a quiet period from 22 to 8 that crosses midnight; both keys come from
		// string resources, so any other reader of these preferences must use the same resources.
		startTime = preferences.getInt(getString(R.string.msg_auto_un_push_time_start_time_key), 22);
		endTime = preferences.getInt(getString(R.string.msg_auto_un_push_time_end_time_key), 8);
		// Inflated with no parent because it is shown later in a dialog; the wheels must be looked
		// up in this view, not in the activity layout.
		unPushTimeView = LayoutInflater.from(this).inflate(R.layout.un_push_time_choice_layout, null);
		startTimeWheel = initWheel(R.id.un_push_time_start_time, startTime);
		startTimeWheel.addChangingListener(new StartTimeWheelChangeListener(this));
		endTimeWheel = initWheel(R.id.un_push_time_end_time, endTime);
		endTimeWheel.addChangingListener(new EndTimeWheelChangeListener(this));
		refreshSettings();
	}

	private WheelView initWheel(int id, int hour) {
		WheelView wheel = (WheelView) unPushTimeView.findViewById(id);
		// The range 0 to 23 covers the hours of a day, matching the stored start and end values.
		wheel.setMinValue(0);
		wheel.setMaxValue(23);
		wheel.setValue(hour);
		return wheel;
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
	}

	@Override
	protected void onPause() {
		// resumed is cleared before super.onPause, so it is already false for the rest of pausing.
		resumed = false;
		super.onPause();
	}

	/**
	 * 清除缓存文件和记住的地区，然后重新定位
	 */
	void startClearCache() {
		FileService.clearCacheFiles();
		FileService.clearInternalCacheImages();
		located = false;
		locationPreference.setEnabled(false);
		locationPreference.setSummary(R.string.locating);
	}

	void refreshSettings() {
		clearCachePreference.setEnabled(true);
		// Example: with CityConfig.located true and names A, B and C, the summary reads "A B C";
		// otherwise the location-failed text is shown.
		locationPreference.setSummary(CityConfig.located ? CityConfig.provinceName + " " + CityConfig.cityName + " "
				+ CityConfig.countyName : getString(R.string.gps_location_fail));
		unPushTimePreference.setSummary(TimeUtils.getUnPushTimeSummary(startTime, endTime));
	}

	void updateProvinceId(String provinceId) {
		CommonUtil.setProvinceIDToSharedPreferences(provinceId);
	}

	void updateProvinceName(String provinceName) {
		CommonUtil.setProvinceNameToSharedPreferences(provinceName);
	}
}
