/*
 * Converts dip sizes to pixels with a density that the app sets once, and reads the screen width
 * from the application's display metrics.
 */
package com.weltetia.app.mall.utils;

import com.weltetia.app.mall.MyApplication;

/**
 * 屏幕密度换算
 */
public class DPIUtil {

	/**
	 * Stays 1.0, so dip equals pixels, until setDensity is called.
	 */
	private static float density = 1.0F;

	public static void setDensity(float density) {
		DPIUtil.density = density;
	}

	public static float getDensity() {
		return density;
	}

	public static int dip2px(float dip) {
		// Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 3
		// dip at density 1.5 gives 4.5 + 0.5, which is 5.
		return (int) (dip * density + 0.5F);
	}

	/**
	 * 屏幕宽度（像素）
	 */
	public static int getWidth() {
		return MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
	}
}
