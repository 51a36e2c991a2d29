/*
 * Receives the url produced for the order map and posts a UrlLoadTask through the activity to load
 * it into the web view.
 */
package com.weltetia.app.mall.ordermap;

import com.weltetia.app.mall.utils.CommonUtil;

class BrowserUrlHandler implements CommonUtil.BrowserUrlListener {
	
	final OrderMapView orderMapView;

	BrowserUrlHandler(OrderMapView orderMapView){
		this.orderMapView = orderMapView;
	}

	@Override
	public void onComplete(String url) {
		orderMapView.activity.post(new UrlLoadTask(this, url));
	}
	
}
