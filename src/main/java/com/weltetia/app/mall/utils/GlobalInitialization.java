/*
 * Fetches the "serverConfig" function once through HttpGroup and copies two switch values into
 * shared preferences. It then releases every listener waiting for the config. The request runs
 * synchronously on the caller's thread under the class lock, so concurrent requests that need
 * initialization block until it ends. Listeners are kept by the single instance, and those added
 * after loading are called at once.
 */
package com.weltetia.app.mall.utils;

import java.util.ArrayList;

/**
 * 全局初始化：加载服务端配置（开关存入偏好设置），加载结束（成功或失败）后通知监听器
 */
public class GlobalInitialization {

	private static final GlobalInitialization instance = new GlobalInitialization();

	/**
	 * Set before the request is sent, so a failed load is not retried unless reload is true.
	 */
	private static boolean initialized;

	private final ArrayList<ConfigLoadedListener> listeners = new ArrayList<ConfigLoadedListener>();

	/**
	 * Guarded by the instance lock and only ever set to true. Once true, new listeners are not
	 * queued.
	 */
	private boolean loaded;

	public static GlobalInitialization getGlobalInitializationInstance() {
		return instance;
	}

	/**
	 * 在调用线程上加载配置，只加载一次（reload 为 true 时重新加载）；其他调用者等它完成
	 */
	public static synchronized void initNetwork(boolean reload) {
		if (initialized && !reload) {
			return;
		}
		initialized = true;
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("serverConfig");
		// The config request must skip initialization itself, or execute would call back into
		// initNetwork.
		setting.setNeedGlobalInitialization(false);
		setting.setListener(new HttpGroup.OnCommonListener() {
			@Override
			public void onReady(HttpGroup.HttpSettingParams params) {
			}

			@Override
			public void onEnd(HttpGroup.HttpResponse response) {
				// A missing or JSON-null key leaves the stored preference untouched.
				String paiSwitch = response.getJSONObject().getStringOrNull("paiswitch");
				if (paiSwitch != null) {
					CommonUtil.getJdSharedPreferences().edit().putString("paiswitch", paiSwitch).commit();
				}
				String easyBuySwitch = response.getJSONObject().getStringOrNull("easyBuySwitch");
				if (easyBuySwitch != null) {
					CommonUtil.getJdSharedPreferences().edit().putString("easyBuySwitch", easyBuySwitch).commit();
				}
				instance.onLoaded();
			}

			@Override
			public void onError(HttpGroup.HttpError error) {
				// 配置没取到：开关保持原值，等待的监听器照样收到通知
				instance.onLoaded();
			}
		});
		HttpGroup.execute(setting);
	}

	/**
	 * 配置加载已结束时立即回调，否则结束后回调
	 */
	public void addConfigLoadedListener(ConfigLoadedListener listener) {
		synchronized (this) {
			if (!loaded) {
				listeners.add(listener);
				return;
			}
		}
		// Called outside the lock, so a listener that adds another listener cannot deadlock.
		listener.onLoaded();
	}

	private void onLoaded() {
		ArrayList<ConfigLoadedListener> list;
		synchronized (this) {
			loaded = true;
			// Takes a snapshot and clears the queue under the lock, so each queued listener is
			// notified once. The callbacks then run outside the lock.
			list = new ArrayList<ConfigLoadedListener>(listeners);
			listeners.clear();
		}
		for (ConfigLoadedListener listener : list) {
			listener.onLoaded();
		}
	}

	public interface ConfigLoadedListener {
		void onLoaded();
	}
}
