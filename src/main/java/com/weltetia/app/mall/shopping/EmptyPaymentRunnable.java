/*
 * Replaces what the activity's payment_info area holds with a one-row list that stands in for
 * payment details when the last order has no user name. The ListView, data list and adapter are
 * stored on the activity, and a tap on the row goes to EmptyPaymentClickListener.
 */
package com.weltetia.app.mall.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class EmptyPaymentRunnable implements Runnable {
	final FillOrderActivity activity;

	EmptyPaymentRunnable(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Clearing the shared adapter first means it stays null when a user name is present and
		// nothing is built.
		activity.adapter = null;
		if (LastOrderInfo.userInfo.getUserName() == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			RelativeLayout item = null;
			RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.payment_info);

			View relative = ImageUtil.inflate(R.layout.order_no_payment_list, null);
			item = (RelativeLayout) relative.findViewById(R.id.order_payment_list);
			activity.paymentList = (ListView) item.getChildAt(0);

			activity.dataList = new ArrayList<Map<String, String>>();

			Map<String, String> map = new HashMap<String, String>();
			// A single blank entry gives exactly one row, so the list has something the user can
			// tap.
			map.put("info", " ");
			activity.dataList.add(map);
			activity.adapter = new SimpleAdapter(activity, activity.dataList, R.layout.order_payment_empty, new String[] { "info" }, new int[] { R.id.payment_type2 });

			activity.paymentList.setAdapter(activity.adapter);
			// These layout params go on the ListView itself before its container replaces whatever
			// payment_info held.
			activity.paymentList.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			layout.removeAllViews();
			layout.addView(item);

			activity.paymentList.setOnItemClickListener(new EmptyPaymentClickListener(this));
		}

	}
}
