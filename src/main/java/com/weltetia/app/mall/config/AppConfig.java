package com.weltetia.app.mall.config;

import java.io.InputStream;
import java.util.Properties;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.utils.Log;

/**
 * The app's settings, read once from assets/config.properties (hosts, thread pool sizes, switches).
 */
public class AppConfig {

	private static Properties properties;

	/**
	 * The live settings: changes made to it (CBT mode) are seen by every later read.
	 */
	public static synchronized Properties getProperties() {
		if (properties == null) {
			properties = new Properties();
			try {
				InputStream in = MyApplication.getInstance().getAssets().open("config.properties");
				properties.load(in);
				in.close();
			} catch (Exception e) {
				if (Log.E) {
					Log.e("AppConfig", "config.properties -->> ", e);
				}
			}
		}
		return properties;
	}

	public static String getValue(String key) {
		return getProperties().getProperty(key);
	}

	public static String get(String key) {
		return getValue(key);
	}

	public static String getString(String key, String defaultValue) {
		return getProperties().getProperty(key, defaultValue);
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		String value = getValue(key);
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	public static boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public static boolean isEnabled(String key) {
		return getBoolean(key);
	}
}
