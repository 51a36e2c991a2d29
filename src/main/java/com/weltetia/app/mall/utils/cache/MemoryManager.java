/*
 * Drops both the app's ImageState registry and Universal Image Loader's memory cache in one call,
 * so neither holds cached bitmaps any longer.
 */
package com.weltetia.app.mall.utils.cache;

import com.weltetia.app.mall.utils.bitmapcache.ImageLoader;

/**
 * 内存紧张时释放图片缓存
 */
public class MemoryManager {

	private static final MemoryManager instance = new MemoryManager();

	public static MemoryManager getInstance() {
		return instance;
	}

	public void release() {
		ImageLoader.getInstance().clear();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
	}
}
