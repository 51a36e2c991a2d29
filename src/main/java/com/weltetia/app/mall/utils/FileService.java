/*
 * Picks per-purpose storage folders under external app storage when mounted, or under internal
 * files otherwise. It also writes byte arrays into them and empties cache folders recursively. The
 * type constants index NAMES to pick each folder name.
 */
package com.weltetia.app.mall.utils;

import android.os.Environment;

import com.weltetia.app.mall.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 文件存储：按类型取得目录，保存及清理缓存文件
 */
public class FileService {

	public static final int JSON_DIR = 1;
	public static final int IMAGE_DIR = 2;
	public static final int FILE_DIR = 3;
	public static final int START_IMAGE_DIR = 4;

	/**
	 * Indexed by the *_DIR constants. Any type outside 0 to 4 throws
	 * ArrayIndexOutOfBoundsException in getDirectory.
	 */
	private static final String[] NAMES = { "", "json", "image", "file", "startimage" };

	/**
	 * 存储目录
	 */
	public static class Directory {
		private final File dir;

		public Directory(File dir) {
			this.dir = dir;
		}

		public File getDir() {
			return dir;
		}

		public String getPath() {
			return dir.getAbsolutePath();
		}
	}

	/**
	 * 有SD卡时放在外部存储，否则放在内部存储
	 */
	public static Directory getDirectory(int type) {
		File root = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// This can still be null while the state reads mounted, which is why the internal
			// fallback below checks root and not the state.
			root = MyApplication.getInstance().getExternalFilesDir(null);
		}
		if (root == null) {
			root = MyApplication.getInstance().getFilesDir();
		}
		File dir = new File(root, NAMES[type]);
		// Creates the folder if it is missing. The result is ignored, so the returned Directory
		// may point at a folder that could not be made.
		dir.mkdirs();
		return new Directory(dir);
	}

	public static boolean saveToSDCard(Directory directory, String name, byte[] data) {
		if (directory == null || data == null) {
			return false;
		}
		FileOutputStream out = null;
		try {
			// Overwrites any existing file of that name in the folder.
			out = new FileOutputStream(new File(directory.getDir(), name));
			out.write(data);
			out.close();
			return true;
		} catch (Exception e) {
			if (Log.E) {
				Log.e("FileService", "saveToSDCard -->> " + e.getMessage());
			}
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	/**
	 * 清除数据缓存文件
	 */
	public static void clearCacheFiles() {
		clear(getDirectory(JSON_DIR).getDir());
		// Empties the JSON folder and the app cache directory, which includes the HttpGroup
		// response cache kept under cache/http.
		clear(MyApplication.getInstance().getCacheDir());
	}

	/**
	 * 清除内部存储中的图片缓存
	 */
	public static void clearInternalCacheImages() {
		// Looks only at internal storage, so image files in the external folder are left in place.
		clear(new File(MyApplication.getInstance().getFilesDir(), NAMES[IMAGE_DIR]));
	}

	private static void clear(File dir) {
		// listFiles returns null when the path is missing or not a folder, and the method then
		// does nothing.
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			// Children are deleted first because File.delete removes a directory only when it is
			// empty. The top folder itself is kept.
			if (file.isDirectory()) {
				clear(file);
			}
			file.delete();
		}
	}
}
