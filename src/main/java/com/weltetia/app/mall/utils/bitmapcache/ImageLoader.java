/*
 * Keeps one process-wide registry of image load states keyed by URL plus requested size, so every
 * caller asking for the same digest shares one ImageState and its bitmap. The map is guarded by
 * locking the map itself, and each state guards its bitmap with its own monitor. Digests with
 * caching disabled bypass the registry entirely.
 */
package com.weltetia.app.mall.utils.bitmapcache;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * 按地址和尺寸缓存图片的加载状态及结果
 */
public class ImageLoader {

	private static final ImageLoader instance = new ImageLoader();

	private final HashMap<String, ImageState> states = new HashMap<String, ImageState>();

	public static ImageLoader getInstance() {
		return instance;
	}

	/**
	 * 图片的标识：地址及期望尺寸（0 表示原图）
	 */
	public static class ImageDigest {
		private final String url;
		private int width;
		private int height;
		private boolean cacheEnabled = true;

		public ImageDigest(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}

		public int getWidth() {
			return width;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		public int getHeight() {
			return height;
		}

		public void setHeight(int height) {
			this.height = height;
		}

		public void setCacheEnabled(boolean cacheEnabled) {
			this.cacheEnabled = cacheEnabled;
		}

		String getKey() {
			// For example, url "a.png" with width 100 and height 0 gives "a.png@100x0". Size is
			// read when the key is built, so changing it after registration points to a different
			// entry.
			return url + "@" + width + "x" + height;
		}

		@Override
		public String toString() {
			return getKey();
		}
	}

	/**
	 * 一张图片的加载结果；失败后可再次加载
	 */
	public static class ImageState {
		private final ImageDigest digest;
		private Bitmap bitmap;

		ImageState(ImageDigest digest) {
			this.digest = digest;
		}

		public ImageDigest getDigest() {
			return digest;
		}

		public synchronized Bitmap getBitmap() {
			// A recycled bitmap counts as missing, so callers load again instead of drawing it.
			return bitmap == null || bitmap.isRecycled() ? null : bitmap;
		}

		public synchronized void success(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public synchronized void failure() {
			bitmap = null;
		}
	}

	/**
	 * 取得图片状态；不缓存的图片每次得到新的状态
	 */
	public static ImageState getImageState(ImageDigest digest) {
		if (!digest.cacheEnabled) {
			return new ImageState(digest);
		}
		synchronized (instance.states) {
			ImageState state = instance.states.get(digest.getKey());
			if (state == null) {
				state = new ImageState(digest);
				instance.states.put(digest.getKey(), state);
			}
			return state;
		}
	}

	/**
	 * 从缓存中去掉该图片
	 */
	public void remove(ImageDigest digest) {
		synchronized (states) {
			states.remove(digest.getKey());
		}
	}

	public void clear() {
		synchronized (states) {
			states.clear();
		}
	}
}
