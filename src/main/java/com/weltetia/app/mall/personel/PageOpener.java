/*
 * Listens to an order-trace request. onEnd stores the orderTrack array and posts this object,
 * which then adds one inflated row per trace, showing its time and content, into the
 * order_trace_list layout. When the reply also carries a non-empty ukey, onEnd posts an
 * OpenPageRunnable with the order id and that key. Start, error and progress callbacks are
 * ignored.
 */
package com.weltetia.app.mall.personel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

/**
 * 订单跟踪：shows the order's trace rows, then opens the map tabs when the order has a map key
 * (ukey).
 */
class PageOpener implements HttpGroup.OnAllListener, Runnable {

	final MyActivity activity;
	private final String orderId;
	private JSONArrayPoxy traces;

	PageOpener(MyActivity activity, String orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}

	public void onEnd(HttpGroup.HttpResponse response) {
		JSONObjectProxy json = response.getJSONObject();
		traces = json.getJSONArrayOrNull("orderTrack");
		activity.post(this);
		String ukey = json.getStringOrNull("ukey");
		if (!TextUtils.isEmpty(ukey)) {
			activity.post(new OpenPageRunnable(this, orderId, ukey));
		}
	}

	public void run() {
		LinearLayout list = (LinearLayout) activity.findViewById(R.id.order_trace_list);
		// A null traces array adds no rows. Rows are appended to whatever the layout already
		// holds, so running again adds them a second time.
		for (int i = 0; traces != null && i < traces.length(); i++) {
			JSONObjectProxy trace = traces.getJSONObjectOrNull(i);
			View row = LayoutInflater.from(activity).inflate(R.layout.my_order_trace_item, list, false);
			((TextView) row.findViewById(R.id.trace_time)).setText(trace.getStringOrNull("time"));
			((TextView) row.findViewById(R.id.trace_content)).setText(trace.getStringOrNull("content"));
			list.addView(row);
		}
	}

	public void onStart() {
	}

	public void onError(HttpGroup.HttpError error) {
	}

	public void onProgress(int max, int progress) {
	}
}
