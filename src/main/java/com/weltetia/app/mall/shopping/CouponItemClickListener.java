/*
 * When a coupon row is tapped, opens the coupon and gift-card editor. Availability flags and tips
 * are copied from the activity's securityInfo.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
	final FillOrderActivity activity;
	CouponItemClickListener(FillOrderActivity activity) {this.activity = activity;}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		Intent intent = new Intent(this.activity, EditYouHuiLipinActivity.class);
		try {
			// When securityInfo has not arrived yet, the editor starts with no extras at all.
			if(this.activity.securityInfo != null){
				// A missing key throws part-way through, so extras put before the failure stay and
				// later ones are skipped.
				intent.putExtra("bCard", this.activity.securityInfo.getBoolean("giftCardAvailable"));
				intent.putExtra("bJingCoupon", this.activity.securityInfo.getBoolean("jingCouponAvailable"));
				intent.putExtra("bDongCoupon", this.activity.securityInfo.getBoolean("dongCouponAvailable"));
				intent.putExtra("bCardtip", this.activity.securityInfo.getString("giftCardTip"));
				intent.putExtra("bJingCoupontip", this.activity.securityInfo.getString("jingCouponTip"));
				intent.putExtra("bDongCoupontip", this.activity.securityInfo.getString("dongCouponTip"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Request code 5 separates this result from the invoice editor's code 4.
		this.activity.startActivityForResult(intent, 5);
	}

}
