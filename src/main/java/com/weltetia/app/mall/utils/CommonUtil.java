/*
 * Static helpers built around one private preferences file of the application, plus a network
 * check and a name check. Each setter writes one key with commit, which saves synchronously and
 * whose result is ignored, and each getter supplies a default when its key is absent.
 */
package com.weltetia.app.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weltetia.app.mall.MyApplication;

/**
 * 公共方法：偏好设置存取、网络检测、输入校验
 */
public class CommonUtil {

	/**
	 * 取得地址后回调
	 */
	public interface BrowserUrlListener {
		void onComplete(String url);
	}

	public static SharedPreferences getJdSharedPreferences() {
		// Every helper below reads and writes this one private file.
		return MyApplication.getInstance().getSharedPreferences("jdSharedPreferences", Context.MODE_PRIVATE);
	}

	public static boolean CheckNetWork() {
		// A missing connectivity service and no active network both count as offline.
		ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 收货人姓名只允许中文、字母、数字及下划线
	 */
	public static boolean checkUsername(String name) {
		return name != null && name.matches("[\\u4e00-\\u9fa5a-zA-Z0-9_]+");
	}

	public static boolean activityIsGuided(String name) {
		// The key is guided_ plus the name, and it reads false until setIsGuided stores true.
		return getJdSharedPreferences().getBoolean("guided_" + name, false);
	}

	public static void setIsGuided(String name) {
		getJdSharedPreferences().edit().putBoolean("guided_" + name, true).commit();
	}

	// 商品筛选中记住的地区
	public static void setRememberStateSharedPreferences(boolean remember) {
		getJdSharedPreferences().edit().putBoolean("rememberState", remember).commit();
	}

	public static boolean getRememberStateSharedPreferences() {
		return getJdSharedPreferences().getBoolean("rememberState", false);
	}

	public static void setSelectedOrderSharedPreferences(int order) {
		getJdSharedPreferences().edit().putInt("selectedOrder", order).commit();
	}

	public static int getSelectedOrderSharedPreferences() {
		// 0 when no order has been stored.
		return getJdSharedPreferences().getInt("selectedOrder", 0);
	}

	public static void setRegionSharedPreferences(String regionId) {
		getJdSharedPreferences().edit().putString("regionId", regionId).commit();
	}

	public static void setRegionNamePreferences(String regionName) {
		getJdSharedPreferences().edit().putString("regionName", regionName).commit();
	}

	public static String getRegionNameSharedPreferences() {
		return getJdSharedPreferences().getString("regionName", "");
	}

	public static void setProvinceIDToSharedPreferences(String provinceId) {
		getJdSharedPreferences().edit().putString("provinceId", provinceId).commit();
	}

	public static void setProvinceNameToSharedPreferences(String provinceName) {
		getJdSharedPreferences().edit().putString("provinceName", provinceName).commit();
	}
}
