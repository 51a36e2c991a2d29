/*
 * Handles goods-list responses for the goods list activity by forwarding the data array to the
 * hybrid page's JavaScript. onHttp shows the loading view, onFinish hides it and onFailure shows
 * the error view. onSuccess sends the array with a flag that marks the first page.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 查询商品列表的结果回调 */
class GoodsListResponseHandler extends JsonHttpResponseHandler {

	final StGoodsListActivity activity;

	GoodsListResponseHandler(StGoodsListActivity stGoodsListActivity, Activity context) {
		super(context);
		this.activity = stGoodsListActivity;
	}

	@Override
	public void onFailure(Throwable arg0, String arg1) {
		super.onFailure(arg0, arg1);
		activity.showErrorView(true);
		if (activity.loadingView != null && activity.loadingView.isShowing())
		{
			activity.loadingView.hide();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (activity.loadingView.isShowing())
		{
			activity.loadingView.hide();
		}
	}

	@Override
	public void onHttp() {
		super.onHttp();
		if (!activity.loadingView.isShowing())
		{
			activity.loadingView.show();
		}
	}

	@Override
	public void onSuccess(JSONArray arg0) {
		super.onSuccess(arg0);
	}

	@Override
	public void onSuccess(JSONObject arg0) {
		super.onSuccess(arg0);
		// A response without data changes nothing here, and the error view keeps its current
		// state.
		if(arg0 != null && arg0.has("data"))
		{
			try {
				 JSONArray array = arg0.getJSONArray("data");
				 // Page 1 sends the flag "1" and any other page sends "0", each with the array's
				 // JSON text.
				 if (activity.pageIndex == 1)
				 {
					 activity.hybridWrapper.sendData2Javascript("1", array.toString());
				 }
				 else
				 {
					 activity.hybridWrapper.sendData2Javascript("0", array.toString());
				 }
				 activity.showErrorView(false);
			} catch (JSONException e) {
				activity.showErrorView(true);
				e.printStackTrace();
			}
		}

	}
}
