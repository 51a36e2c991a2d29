/*
 * Builds a one-row placeholder list in the invoice area when the last-order user info has no user
 * name. Tapping that row goes to InvoiceItemClickListener. It writes the activity fields emptyData
 * and emptyAdapter, which ReceiverListRunnable writes as well, so whichever runs last owns them.
 */
package com.weltetia.app.mall.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class InvoiceListRunnable implements Runnable {
	final FillOrderActivity activity;
	InvoiceListRunnable(FillOrderActivity activity) {this.activity = activity;}
	@Override
	public void run() {
		// The adapter is cleared on every run, so it stays null when a user name exists and
		// nothing else is built.
		activity.emptyAdapter = null;
		if(LastOrderInfo.userInfo.getUserName()==null){
			// The returned inflater is discarded; the layout is inflated through ImageUtil.
			LayoutInflater.from(activity);
			RelativeLayout container = (RelativeLayout)activity.findViewById(R.id.receipt_content);
			View layout = ImageUtil.inflate(R.layout.invoince_empty_list, null);
			RelativeLayout listContainer = (RelativeLayout)layout.findViewById(R.id.order_invoince_list);
			// The list is expected to be the first child of the inflated container.
			activity.invoiceList = (ListView)listContainer.getChildAt(0);
			if(Log.D) {
				Log.d("test", "ui1");
			}
			// One row whose "info" value is a single space gives the user one visible row to tap.
			activity.emptyData = new ArrayList<Map<String, String>>();
			Map<String,String> emptyItem = new HashMap<String, String>();
			emptyItem.put("info", " ");
			activity.emptyData.add(emptyItem);
			activity.emptyAdapter = new SimpleAdapter(
					activity,
					activity.emptyData,
					R.layout.invoince_empty,
					new String[] { "info" },
					new int[] { R.id.receipt_info2 });
			activity.invoiceList.setAdapter(activity.emptyAdapter);
			// Full width with wrap-content height, so the list is only as tall as its single row.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			activity.invoiceList.setLayoutParams(params);
			// Whatever the invoice area showed before is replaced by the placeholder list.
			container.removeAllViews();
			container.addView(listContainer);
			activity.invoiceList.setOnItemClickListener(new InvoiceItemClickListener(this));
		}
		
	}

}
