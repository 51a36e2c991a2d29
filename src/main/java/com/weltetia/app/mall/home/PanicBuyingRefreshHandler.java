/*
 * Handler whose dispatch of any message, the delayed what-0 message and each posted tick alike,
 * ends by clearing controller.loaded, so the next resume refreshes instead of rotating.
 */
package com.weltetia.app.mall.home;

import android.os.Handler;
import android.os.Message;

import com.weltetia.app.mall.utils.Log;

class PanicBuyingRefreshHandler extends Handler {

	final PanicBuyingController controller;
	
	PanicBuyingRefreshHandler(PanicBuyingController controller) {
		this.controller = controller;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// The normal dispatch runs first, then loaded is cleared.
		super.dispatchMessage(msg);

		controller.loaded = false;

		if (Log.D) {
			Log.d("PanicBuying", " -->> 秒杀刷新 isLoadedData=" + controller.loaded);
		}
	}
}
