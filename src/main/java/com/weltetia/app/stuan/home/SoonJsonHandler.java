/*
 * Drives the Soon list's network load. onHttp shows the loading view unless a pull refresh is in
 * progress. onSuccess parses "wareInfoList" into TeamInfo items and merges them into the adapter
 * according to loadMode. onFailure and onFinish hide the loading view and set the error header,
 * and onFinish also schedules SoonHideLoadingTask to stop the list indicators. The requesting
 * flag, set to true only after a success body yields a "wareInfoList" array, decides whether
 * onFinish shows the error header.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.os.Handler;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.model.TeamInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SoonJsonHandler extends JsonHttpResponseHandler {
	final StSoonFragment fragment;

	SoonJsonHandler(StSoonFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}
	@Override
	public void onFailure(Throwable error, String string) {
		super.onFailure(error, string);
		fragment.showErrorView(true);//显示错误头
		Log.d("StSoonFragment", "===== onFailure ======");
		if (fragment.loadingView != null && fragment.loadingView.isShowing()) {
			fragment.loadingView.hide();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (fragment.loadingView.isShowing()) {
			fragment.loadingView.hide();
		}
		// Handler() binds to the current thread's Looper, so the task runs on the thread that
		// calls onFinish, 1200 ms later.
		new Handler().postDelayed(new SoonHideLoadingTask(this), 1200);

		// When no success has set requesting to true, the error header is shown.
		fragment.showErrorView(!fragment.requesting);
	}

	@Override
	public void onHttp() {
		super.onHttp();
		if (!fragment.loadingView.isShowing() && !fragment.refreshing)// 正在加载
			fragment.loadingView.show();
	}

	@Override
	public void onSuccess(JSONArray array) {
		super.onSuccess(array);
	}

	@Override
	public void onSuccess(JSONObject jsons) {
		super.onSuccess(jsons);
		// A null body returns early and leaves items, requesting and the adapter unchanged.
		if(jsons == null) return;
		JSONArray array;
		try {
			array = jsons.getJSONArray("wareInfoList");
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("StSoonFragment", e.getMessage());
			return;
		}
		int len = array.length();
		// items holds only the entries parsed from this page; it is cleared before each page is
		// parsed.
		fragment.items.clear();
		fragment.requesting = true;
		// 第一页有数据时清空旧数据
		if(len > 0){
			// When len is 0, for example an empty later page, the adapter contents and the error
			// header are left as they were.
			if(fragment.pageIndex == 1)
				fragment.adapter.clearItems();
			fragment.showErrorView(false);
		}

		for (int i = 0; i < len; i++) {
			try {
				JSONObject obj = array.getJSONObject(i);
				TeamInfo item = new TeamInfo();
				// Null fields become empty strings, and a null jdPrice becomes the no_price text.
				// An entry that throws is skipped and the rest still load.
				item.setStatus(obj.isNull("wareId") ? "" : obj.getString("wareId"));//wareId
				item.setExternalUrl(obj.isNull("imageurl") ? "" : obj.getString("imageurl"));//imageurl
				item.setTitle(obj.isNull("wname") ? "" : obj.getString("wname"));//wname
				item.setOriginalPrice(obj.isNull("jdPrice") ?
						fragment.getString(R.string.no_price) : obj.getString("jdPrice"));//jdPrice
				item.setTeamTypeKey("hot.Type");
				fragment.items.add(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// loadMode 1 appends and loadMode 2 adds. With any other mode the items are parsed but
		// never handed to the adapter.
		if (fragment.loadMode == 1) {
			fragment.adapter.appendItems(fragment.items);
			fragment.adapter.notifyDataSetChanged();
		} else if (fragment.loadMode == 2) {
			fragment.adapter.addItems(fragment.items);
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
