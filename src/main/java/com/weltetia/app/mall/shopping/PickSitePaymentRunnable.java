/*
 * Builds the payment_info area for payment type 3: one row showing the payment name plus the
 * chosen site's name and address. The site id comes from the last order's saved selection when
 * present, otherwise from the current payment selection, and is matched against the site list in
 * FillOrderActivity.paymentInfo. The matched name is also kept in a fresh positionBundle on the
 * activity. An exception before the view swap leaves the area unchanged, and the exception is only
 * printed.
 */
package com.weltetia.app.mall.shopping;

import android.os.Bundle;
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

import org.json.JSONArray;

class PickSitePaymentRunnable implements Runnable {
	final FillOrderActivity activity;

	PickSitePaymentRunnable(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LayoutInflater inflater = LayoutInflater.from(activity);

		RelativeLayout item = null;
		RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.payment_info);

		View relative = ImageUtil.inflate(R.layout.order_with_payment_info_list, null);
		item = (RelativeLayout) relative.findViewById(R.id.payment_type_info_list);
		activity.paymentList = (ListView) item.getChildAt(1);
		activity.dataList = new ArrayList<Map<String, String>>();

		// positionBundle is recreated on each run, so it holds get_position only when a site
		// matched this time.
		activity.positionBundle = new Bundle();

		Map<String, String> map = new HashMap<String, String>();

		// Payment type 3 supplies PayName. When that entry is absent, the send_type_self string
		// resource is shown instead.
		try {
			/****************************** 支付方式 ******************************/
			map.put("PayName", FillOrderActivity.paymentInfo.getPaymentType(3) != null ? FillOrderActivity.paymentInfo.getPaymentType(3).getString("Name") : activity.getString(R.string.send_type_self));

			/****************************** 自提点 ********************************/
			JSONArray pickSitemsg = new JSONArray();
			pickSitemsg = FillOrderActivity.paymentInfo.getPaymentDetailInfos();

			if (Log.D)
				Log.d("Picksite", LastOrderInfo.paymentInfo.getPaymentSelection(3).optString("IdPickSite"));

			// The last order's saved site is preferred, and the order form's own selection is the
			// fallback. Matching is by Id, and no match leaves Name and Address blank.
			if (LastOrderInfo.paymentInfo.getPaymentSelection(3).toString().contains("IdPickSite")) {
				for (int i = 0; i < pickSitemsg.length(); i++) {
					if (Log.D)
						Log.d("Picksite", pickSitemsg.getJSONObject(i).get("Id").toString());
					// The first site whose Id equals the saved IdPickSite fills Name, Address and
					// get_position and stops the loop. For example, a saved id of 12 with sites
					// whose ids are 10 and 12 picks the second entry.
					if (pickSitemsg.getJSONObject(i).getInt("Id") == LastOrderInfo.paymentInfo.getPaymentSelection(3).getInt("IdPickSite")) {
						map.put("Name", pickSitemsg.getJSONObject(i).getString("Name"));
						activity.positionBundle.putString("get_position", pickSitemsg.getJSONObject(i).getString("Name"));
						map.put("Address", pickSitemsg.getJSONObject(i).getString("Address"));
						break;
					}
				}
			} else {
				for (int i = 0; i < pickSitemsg.length(); i++) {
					// getInt throws when the current selection has no IdPickSite, which ends the
					// run through the outer catch.
					if (pickSitemsg.getJSONObject(i).getInt("Id") == FillOrderActivity.paymentInfo.getPaymentSelection(3).getInt("IdPickSite")) {
						map.put("Name", pickSitemsg.getJSONObject(i).getString("Name"));
						activity.positionBundle.putString("get_position", pickSitemsg.getJSONObject(i).getString("Name"));
						map.put("Address", pickSitemsg.getJSONObject(i).getString("Address"));
						break;
					}
				}
			}

			activity.dataList.add(map);
			activity.adapter = new PickSitePaymentAdapter(this, activity, activity.dataList, R.layout.order_payment_with_get_by_self, new String[] { "PayName", "Name", "Address" }, new int[] {
					R.id.payment_type_content, R.id.get_position_content, R.id.get_position_addr_content });

			activity.paymentList.setAdapter(activity.adapter);
			item.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			layout.removeAllViews();
			layout.addView(item);

			// Enabled state follows EasyBuyState: isPaying disables the list, loggedIn alone
			// enables it, and otherwise the list is left as it is.
			if (EasyBuyState.isPaying) {
				activity.paymentList.setEnabled(false);
				activity.paymentList.setClickable(false);
			} else if (EasyBuyState.loggedIn) {
				activity.paymentList.setEnabled(true);
				activity.paymentList.setClickable(true);
			}

			if (!activity.readOnly) {
				activity.paymentList.setOnItemClickListener(new PickSiteTypeClickListener(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
