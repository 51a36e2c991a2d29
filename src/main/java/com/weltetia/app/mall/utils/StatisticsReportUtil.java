/*
 * Static getters for client details: the app id from MyApplication, a cart UUID generated once and
 * kept in shared preferences, version and app name, a fixed platform string, device model and
 * screen size.
 */
package com.weltetia.app.mall.utils;

import android.os.Build;
import android.util.DisplayMetrics;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.util.AppVersionUtil;

import java.util.UUID;

/**
 * 上报给服务端的客户端信息
 */
public class StatisticsReportUtil {

	/**
	 * 设备唯一标识，首次生成后保存
	 */
	public static String readDeviceUUID() {
		return MyApplication.getInstance().getAppId();
	}

	/**
	 * 本地购物车标识，首次生成后保存
	 */
	public static String readCartUUID() {
		String uuid = CommonUtil.getJdSharedPreferences().getString("cartUUID", null);
		// The first call makes a random UUID and commits it; later calls return that value while
		// the preference exists.
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			CommonUtil.getJdSharedPreferences().edit().putString("cartUUID", uuid).commit();
		}
		return uuid;
	}

	public static String getSoftwareVersionName() {
		return AppVersionUtil.getVersionName(MyApplication.getInstance());
	}

	public static String getAppVersionName() {
		return getSoftwareVersionName();
	}

	public static String getAppName() {
		return MyApplication.getInstance().getString(R.string.app_name);
	}

	public static String getPlantform() {
		return "android";
	}

	/**
	 * 机型
	 */
	public static String getType() {
		return Build.MODEL;
	}

	/**
	 * 宽*高（像素）
	 */
	public static String getScreenSize() {
		DisplayMetrics dm = MyApplication.getInstance().getResources().getDisplayMetrics();
		// Gives a string such as "1080*1920", taken from the current display metrics, so it
		// follows the current orientation.
		return dm.widthPixels + "*" + dm.heightPixels;
	}
}
