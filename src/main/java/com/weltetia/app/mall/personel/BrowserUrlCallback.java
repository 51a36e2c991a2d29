/*
 * Receives the URL produced for a clicked security item and posts an OpenWebPageRunnable to the
 * activity, which opens that URL in a WebActivity.
 */
package com.weltetia.app.mall.personel;

import com.weltetia.app.mall.utils.CommonUtil;

class BrowserUrlCallback implements CommonUtil.BrowserUrlListener {

	final SecurityItemClickListener clickListener;
	
	BrowserUrlCallback(SecurityItemClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
	public void onComplete(String result) {
		clickListener.activity.post(new OpenWebPageRunnable(this,result));
	}

}
