/*
 * Reads, downloads and copies plugin files, all through open, copyTo and copy, which choose a
 * local file or URL stream and close both streams when done. The public methods catch every
 * exception: getFileContent then returns an empty string, downloadFile returns false and copyFile
 * only prints the stack trace.
 */
package com.lansabex.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 插件文件的读取、下载与复制
 */
public class FileUtil {

	/**
	 * 读出 file:// 或 http(s) 地址的文本（UTF-8）；失败时为空串
	 */
	public static String getFileContent(String url) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The stream from open is closed inside copy.
			copy(open(url), out);
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static boolean downloadFile(String url, String destPath) {
		try {
			File dest = new File(destPath);
			// Parent directories are created first; a bare file name gives a null parent, and the
			// resulting exception makes this return false.
			dest.getParentFile().mkdirs();
			copyTo(open(url), dest);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void copyFile(String src, String dst) {
		try {
			new File(dst).getParentFile().mkdirs();
			copyTo(new FileInputStream(src), new File(dst));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除目录下的全部内容，目录本身保留
	 */
	public static void emptyDir(File dir) {
		File[] files = dir.listFiles();
		// listFiles returns null when dir is not a directory or cannot be read.
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// Contents go first because File.delete fails on a non-empty directory.
				emptyDir(file);
			}
			file.delete();
		}
	}

	private static InputStream open(String url) throws Exception {
		return url.startsWith("file://") ? new FileInputStream(url.substring("file://".length())) : new URL(url).openStream();
	}

	private static void copyTo(InputStream in, File dest) throws Exception {
		OutputStream out;
		try {
			out = new FileOutputStream(dest);
		} catch (Exception e) {
			// Closed here because copy, which would otherwise close it, is never reached.
			in.close();
			throw e;
		}
		copy(in, out);
	}

	private static void copy(InputStream in, OutputStream out) throws Exception {
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			// Nested finally closes out even when in.close throws.
			try {
				in.close();
			} finally {
				out.close();
			}
		}
	}
}
