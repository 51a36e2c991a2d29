/*
 * HTTP listener whose ready, end and error callbacks all do nothing. Passing it lets a request run
 * while its results are discarded.
 */
package com.weltetia.app.mall;

import com.weltetia.app.mall.utils.HttpGroup;

/**
 * 空监听处理
 *
 */
/*package*/ class MainNoopCommonListener implements HttpGroup.OnCommonListener {

	final MainActivity activity;
	
	/*package*/ MainNoopCommonListener(MainActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

	}

	@Override
	public void onEnd(HttpGroup.HttpResponse httpResponse) {

	}

	@Override
	public void onError(HttpGroup.HttpError httpError) {

	}
}
