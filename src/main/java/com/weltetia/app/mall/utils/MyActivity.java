/*
 * Base activity that gives subclasses a main-thread handler for posting work, routes new screens
 * through a ScrollableTabActivity parent when one hosts this activity, builds asynchronous HTTP
 * groups bound to itself, reads and writes the shared preferences from CommonUtil, and keeps a
 * list of listeners run on each onResume. runAfterLogin builds on that list by registering a
 * one-shot listener, so an action runs on the next resume only if the user is logged in by then.
 */
package com.weltetia.app.mall.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.frame.ScrollableTabActivity;

import java.util.ArrayList;

/**
 * 所有页面的基类：界面线程投递、框架内启动页面、网络请求池、偏好设置及恢复监听
 */
public class MyActivity extends Activity {

	/**
	 * 页面恢复时回调
	 */
	public interface ResumeListener {
		void onResume();
	}

	/**
	 * Bound to the main looper, so post can be called from any thread and the action always runs
	 * on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final ArrayList<ResumeListener> resumeListeners = new ArrayList<ResumeListener>();

	@Override
	protected void onResume() {
		super.onResume();
		// 复制一份，监听器可在回调中移除自己
		for (ResumeListener listener : new ArrayList<ResumeListener>(resumeListeners)) {
			listener.onResume();
		}
	}

	public void post(Runnable action) {
		post(action, 0);
	}

	public void post(Runnable action, int delayMillis) {
		// Delay is in milliseconds; the one-argument post passes 0.
		handler.postDelayed(action, delayMillis);
	}

	/**
	 * 在主框架中打开页面；没有主框架时直接启动
	 */
	public void startActivityInFrame(Intent intent) {
		if (getParent() instanceof ScrollableTabActivity) {
			((ScrollableTabActivity) getParent()).startSubActivity(intent);
		} else {
			startActivity(intent);
		}
	}

	/**
	 * 关闭主框架中除本页面外的其他页面
	 */
	public void removeAllHistory() {
		if (getParent() instanceof ScrollableTabActivity) {
			((ScrollableTabActivity) getParent()).removeAllHistory();
		}
	}

	public void startTaskActivityInFrame(Intent intent) {
		startActivityInFrame(intent);
	}

	public void startSingleActivityInFrame(Intent intent) {
		// Adds a boolean extra to the intent, then routes it the same way as startActivityInFrame.
		intent.putExtra("com.360buy:singleInstanceFlag", true);
		startActivityInFrame(intent);
	}

	public HttpGroup getHttpGroupaAsynPool() {
		// Uses type 1000 when the caller gives none.
		return getHttpGroupaAsynPool(1000);
	}

	public HttpGroup getHttpGroupaAsynPool(int type) {
		HttpGroup.HttpGroupSetting setting = new HttpGroup.HttpGroupSetting();
		setting.setMyActivity(this);
		setting.setType(type);
		return new HttpGroup.HttpGroupaAsynPool(setting);
	}

	public String getStringFromPreference(String key) {
		// Returns null when the key has never been stored.
		return CommonUtil.getJdSharedPreferences().getString(key, null);
	}

	public void putStringToPreference(String key, String value) {
		// commit writes synchronously before returning, unlike apply.
		CommonUtil.getJdSharedPreferences().edit().putString(key, value).commit();
	}

	public void putBooleanToPreference(String key, boolean value) {
		CommonUtil.getJdSharedPreferences().edit().putBoolean(key, value).commit();
	}

	public void addResumeListener(ResumeListener listener) {
		resumeListeners.add(listener);
	}

	public void removeResumeListener(ResumeListener listener) {
		resumeListeners.remove(listener);
	}

	/**
	 * 加载遮罩去掉后回调，子类按需处理
	 */
	public void onHideModal() {
	}

	/**
	 * 登录后回到本页面时执行；仍未登录则放弃
	 */
	public void runAfterLogin(final Runnable action) {
		addResumeListener(new ResumeListener() {
			@Override
			public void onResume() {
				// Removing first makes the action run at most once, even when the user is still
				// not logged in; removal during the callback works because onResume walks a copy
				// of the list.
				removeResumeListener(this);
				if (LoginUser.isLoggedIn()) {
					action.run();
				}
			}
		});
	}
}
