/*
 * Process-wide holder for the home sliding-screen data. getInstance creates the single object with
 * an async HTTP group and a SlidingResponseListener, and load sends the "getSlidingScreens"
 * request. The listener writes the raw JSON, the parsed list and its count back into this object,
 * then calls the registered SlidingDataCallback. Readers such as HomeViewpageAdapter take the list
 * from getSlidingDataList.
 */
package com.weltetia.app.mall.home.slide;

import com.weltetia.app.mall.entity.JdSlidingData;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import java.util.List;

public class SlidingDataManager {

	public static SlidingDataManager instance;
	/* 日志TAG. */
	final static String TAG = SlidingDataManager.class.getName();
	/* 服务返回数据 */
	JSONObjectProxy slidingObjectProxy;
	/* 滑屏数组数据 */
	JSONArrayPoxy rightPages;
	/* 滑屏数据List */
	private List<JdSlidingData> slidingDataList;
	private HttpGroup httpGroup;
	HttpGroup.OnCommonListener listener;
	SlidingDataCallback callback;
	/**
	 * Set by the response listener only when rightPages is non-empty; load() checks it to decide
	 * whether to send a request.
	 */
	int slidingDataCount;

	private SlidingDataManager() {
		super();
		listener = new SlidingResponseListener(this);
		if (this.httpGroup == null) {
			HttpGroup.HttpGroupSetting setting = new HttpGroup.HttpGroupSetting();
			setting.setType(1000);
			this.httpGroup = new HttpGroup.HttpGroupaAsynPool(setting);
		}
	}

	public static SlidingDataManager getInstance() {
		if (instance == null)
			instance = new SlidingDataManager();
		return instance;
	}

	/**
	 * 请求滑屏数据。请求结果在监听器的onEnd方法中处理。
	 */
	private void requestSlidingData() {
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setNeedGlobalInitialization(false);
		httpSetting.setTopPriority(true);
		httpSetting.setEffect(0);
		httpSetting.setNotifyUser(false);
		httpSetting.setListener(listener);
		httpSetting.setFunctionId("getSlidingScreens");
		httpGroup.add(httpSetting);
	}

	/**
	 * Only logs in debug builds; the manager's data is left unchanged.
	 */
	final void showError2() {
		if (Log.D) {
			Log.d(TAG, "showError()出错");
		}
	}

	public void setCallback(SlidingDataCallback callback) {
		this.callback = callback;
	}

	/**
	 * 设置滑动数据
	 */
	public void setSlidingDataList(List<JdSlidingData> slidingDataList) {
		this.slidingDataList = slidingDataList;
	}

	/**
	 * 尚无滑屏数据时加载数据
	 */
	public void load() {
		// While the count is still 0 (before any response, or after an error or empty reply), each
		// call sends a new request. Once data has arrived, further calls do nothing.
		if (slidingDataCount == 0) {
			requestSlidingData();
		}
	}

	public List<JdSlidingData> getSlidingDataList() {
		return slidingDataList;
	}

	/**
	 * 滑屏数量
	 */
	public int getSlidingDataCount() {
		// Derived from the list rather than slidingDataCount, so a list set through
		// setSlidingDataList is counted too.
		return slidingDataList != null ? slidingDataList.size() : 0;
	}
	

}
