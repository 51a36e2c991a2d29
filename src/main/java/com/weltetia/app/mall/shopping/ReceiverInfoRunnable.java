/*
 * Rebuilds the receiver_info area as a one-row list of the last order's user name, mobile and
 * address. It binds the row with ReceiverInfoAdapter and stores the list, data and adapter on the
 * activity. The list's enabled state follows EasyBuyState, and outside read-only mode a tap is
 * forwarded through ReceiverInfoClickListener.
 */
package com.weltetia.app.mall.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

class ReceiverInfoRunnable implements Runnable {
	final FillOrderActivity activity;

	ReceiverInfoRunnable(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adapter = null;

		if (Log.D) {
			Log.d("test", "ui2");
		}
		LayoutInflater inflater = LayoutInflater.from(activity);
		RelativeLayout item = null;
		RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.receiver_info);

		View relative = ImageUtil.inflate(R.layout.order_receiver_list_layout, null);
		item = (RelativeLayout) relative.findViewById(R.id.order_receiver_list);
		// The ListView is found as the container's second child, so the layout's child order must
		// stay fixed.
		activity.receiverList = (ListView) item.getChildAt(1);

		activity.dataList = new ArrayList<Map<String, String>>();

		Map<String, String> map = new HashMap<String, String>();
		map.put("Name", LastOrderInfo.userInfo.getUserName());
		map.put("Mobile", LastOrderInfo.userInfo.getUserMobile());
		// The address is the Where field of the user address JSON. If that field is missing, the
		// exception is printed and addr stays unset, which binds as empty text, while name and
		// mobile still show.
		try {
			map.put("addr", LastOrderInfo.userInfo.getUserAddr().getString("Where"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		activity.dataList.add(map);

		activity.adapter = new ReceiverInfoAdapter(this, activity, activity.dataList, R.layout.order_with_receiver_info, new String[] { "Name", "Mobile", "addr" },
				new int[] { R.id.order_receiver_name_content, R.id.order_receiver_mobile_content, R.id.order_receiver_addr_content });

		activity.receiverList.setAdapter(activity.adapter);

		item.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		layout.removeAllViews();
		layout.addView(item);

		// isPaying wins over loggedIn, and with neither flag the list keeps its current state.
		if (EasyBuyState.isPaying) {
			activity.receiverList.setEnabled(false);
			activity.receiverList.setClickable(false);
		} else if (EasyBuyState.loggedIn) {
			activity.receiverList.setEnabled(true);
			activity.receiverList.setClickable(true);
		}

		if (!activity.readOnly)
			activity.receiverList.setOnItemClickListener(new ReceiverInfoClickListener(this));
	}
}
