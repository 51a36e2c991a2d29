/*
 * Loads the bitmapkit native library and records any failure in isLoadLibFailed.
 */
package com.weltetia.app.mall.utils;

/**
 * 加载本地库；加载失败时置 isLoadLibFailed，由调用方走不依赖本地库的分支
 */
public class BitmapkitUtils {

	public boolean isLoadLibFailed = false;

	public void loadNativeLibrary() {
		try {
			System.loadLibrary("bitmapkit");
		} catch (Throwable e) {
			isLoadLibFailed = true;
			if (Log.E) {
				Log.e("BitmapkitUtils", "loadNativeLibrary -->> " + e.getMessage());
			}
		}
	}
}
