/*
 * Receives the order-statistics response for the mine fragment. It parses the stat list and posts
 * it through the fragment's handler, where OrderStatUpdateRunnable hands it to addOrderStats. An
 * error clears the fragment's orderLoaded flag, and start and progress events are ignored.
 */
package com.weltetia.app.stuan.home;

import com.weltetia.app.mall.entity.JdOrderStat;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;

class OrderInfoListener implements HttpGroup.CustomOnAllListener {

	final StMineFragment fragment;

	OrderInfoListener(StMineFragment stMineFragment) {
		super();
		fragment = stMineFragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse arg0) {
		if (Log.D)
			Log.d(StMineFragment.TAG, " -->> onEnd onOrderInfo()");
		// Any exception while parsing is printed and nothing is posted.
		try {
			ArrayList<JdOrderStat> lists = JdOrderStat
					.parseList(arg0.getJSONObject().getJSONArrayOrNull("JdOrderStat"));
			// A null list posts nothing, so the fragment's stats stay as they were.
			if (lists != null) {
				fragment.postToHandler(new OrderStatUpdateRunnable(
						OrderInfoListener.this, lists));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onError(HttpGroup.HttpError arg0) {
		if (Log.D)
			Log.d(StMineFragment.TAG, " -->> onError onOrderInfo()");
		fragment.orderLoaded = false;
	}

	@Override
	public void onProgress(int arg0, int arg1) {
	}

	
}
