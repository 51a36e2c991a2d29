/*
 * Keeps the home fragment for a JSON response handler built on the given activity; it overrides no
 * callback.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;

/** 首页数据的回调 */
class HomeDataResponseHandler extends JsonHttpResponseHandler {

	final StHomeFragment fragment;

	HomeDataResponseHandler(StHomeFragment stHomeFragment, Activity context) {
		super(context);
		fragment = stHomeFragment;
	}
}
