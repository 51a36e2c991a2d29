package com.weltetia.app.mall.utils;

/**
 * 本地方法，由 BitmapkitUtils 加载的本地库实现
 */
public class JniUtils {

	public static native String getSHN();
}
