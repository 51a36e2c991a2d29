/*
 * Handles taps on the virtual order list. When the tapped JdVirtualOrder has a url, it requests a
 * pay token for the order's functionId, and UrlCompleteListener then opens the address it
 * receives.
 */
package com.weltetia.app.mall.home.slide;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.JdVirtualOrder;
import com.weltetia.app.mall.open.InterfaceActivity;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.URLParamMap;

/**
 * 订单列表项的监听器
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener{
    final VirtualOrderListLoader section;

	OrderItemClickListener(VirtualOrderListLoader section) {
		super();
		this.section = section;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// A non-JdVirtualOrder item throws ClassCastException, which the catch below swallows;
			// the trace is printed only when Log.D is set.
			JdVirtualOrder virtualOrder = (JdVirtualOrder) parent.getItemAtPosition(position);
			String url = virtualOrder.getUrl();
			if (Log.D) {
				Log.d("Temp", "jdOrderStat -->> " + virtualOrder);
				Log.d("Temp", "jdOrderStat -->> " + virtualOrder.getFunctionId());
				Log.d("Temp", "OtherOrderList url -->> " + url);
			}
			// The order's own url only decides whether to proceed; the page that opens is the one
			// passed to UrlCompleteListener.onComplete.
			if (!TextUtils.isEmpty(url)) {
			    InterfaceActivity.requestPayToken(virtualOrder.getFunctionId(), new URLParamMap(),new UrlCompleteListener(this));
			}
		} catch (Exception e) {
			if (Log.D) {
				e.printStackTrace();
			}
		}
	}
}
