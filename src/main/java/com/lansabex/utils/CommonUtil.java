/*
 * Gathers client details for plugin update requests: app version name, platform string, OS release
 * and screen size.
 */
package com.lansabex.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 插件更新请求中的客户端信息
 */
public class CommonUtil {

	public static String getSoftwareVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			// Any failed package lookup yields an empty string instead of an exception.
			return "";
		}
	}

	public static String getPlantform() {
		return "android";
	}

	public static String getSysVersionName() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 宽*高（像素）
	 */
	public static String getDeviceScreen(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Width first, then height: a 1080 by 1920 pixel screen gives "1080*1920".
		return dm.widthPixels + "*" + dm.heightPixels;
	}
}
