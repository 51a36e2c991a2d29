/*
 * Picks at most one Jing coupon, using radio buttons. The checked button is kept in
 * EasyBuyState.selectedRadio and its row in selectedJingIndex.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.stmall.R;

import org.json.JSONException;

class JingCouponItemClickListener implements AdapterView.OnItemClickListener {
	final EditYouHuiLipinActivity activity;
	JingCouponItemClickListener(EditYouHuiLipinActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		RadioButton radio;
		if(activity.jingCouponEnabled){
			// addressChecked is set while any Dong coupon is chosen, and that blocks Jing coupons.
			if(!EasyBuyState.addressChecked){
				radio = (RadioButton)view.findViewById(R.id.jing_select2);
				if(radio.isChecked()){
					// Unchecking also clears invoiceChecked, orderJson and selectedAddressId,
					// which unblocks the Dong list.
					radio.setChecked(false);
					EasyBuyState.invoiceChecked = false;
					if(EasyBuyState.selectedRadio != null){
						EasyBuyState.selectedRadio.setChecked(false);
						EditYouHuiLipinActivity.selectedJingIndex = -1;
					}
					EasyBuyState.orderJson = null;
					EasyBuyState.selectedAddressId = null;
				}else{
					try {
						// For example, with totalFee "80" and a Quota of 100, the toast names the
						// 100 and the method returns without selecting anything.
						if(Double.valueOf(EasyBuyState.totalFee) < EditYouHuiLipinActivity.jingCoupons.getJSONObject(position).getDouble("Quota")){
							Toast.makeText(activity, "您购买的金额不足" + EditYouHuiLipinActivity.jingCoupons.getJSONObject(position).get("Quota") + "元,不能使用这张京券", Toast.LENGTH_SHORT).show();
							return;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The previously checked radio is unchecked first so only one stays selected
					// across rows.
					if(EasyBuyState.selectedRadio != null){
						EasyBuyState.selectedRadio.setChecked(false);
					}
					radio.setChecked(true);
					EditYouHuiLipinActivity.selectedJingIndex = position;
					EasyBuyState.selectedRadio = radio;
					EasyBuyState.invoiceChecked = true;
					// giftSelected is set here and cleared when a Dong coupon is chosen.
					EasyBuyState.giftSelected = true;
					this.activity.selectJingCoupon(EditYouHuiLipinActivity.jingCoupons, position);
				}
			}else{
				Toast.makeText(activity, "您已经选择了东券", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(activity, this.activity.jingCouponTip, Toast.LENGTH_SHORT).show();
		}
		
	}

}
