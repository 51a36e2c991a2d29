/*
 * Wraps Android's Base64: encoding emits a single line with no breaks, and decoding uses the
 * default flags.
 */
package com.weltetia.app.mall.utils;

import java.io.IOException;

/**
 * Base64编解码（不换行）
 */
public class Base64 {

	/**
	 * options is ignored, and null input throws IOException.
	 */
	public static String encodeBytes(byte[] source, int options) throws IOException {
		if (source == null) {
			throw new IOException("Cannot encode a null array.");
		}
		return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
	}

	public static byte[] decode(String s) {
		return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
	}
}
