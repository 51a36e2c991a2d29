/*
 * Toggles one Dong coupon row. Dong and Jing coupons exclude each other through shared flags in
 * EasyBuyState: invoiceChecked, set by a Jing selection, blocks this list, and addressChecked, set
 * here, blocks the Jing list.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Toast;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class DongCouponItemClickListener implements AdapterView.OnItemClickListener {
	final EditYouHuiLipinActivity activity;
	DongCouponItemClickListener(EditYouHuiLipinActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CheckBox checkBox;
		if(this.activity.dongCouponEnabled){
			// When a Jing coupon is already chosen, a toast is shown and the checkbox is left
			// unchanged.
			if(!EasyBuyState.invoiceChecked){
				checkBox = (CheckBox)view.findViewById(R.id.jing_select1);
				if(checkBox.isChecked()){
					checkBox.setChecked(false);
					activity.removeDongCoupon(EditYouHuiLipinActivity.dongCoupons, position, EasyBuyState.giftArray);
					// Once the last Dong coupon is removed (giftArray null or empty), the block on
					// the Jing list is lifted.
					if(EasyBuyState.giftArray == null || EasyBuyState.giftArray.length() < 1){
						EasyBuyState.addressChecked = false;
					}
				}else{
					checkBox.setChecked(true);
					if(Log.D) {
						Log.d("jing", EditYouHuiLipinActivity.dongCoupons.toString());
					}
					activity.addDongCoupon(EditYouHuiLipinActivity.dongCoupons, position);
					EasyBuyState.addressChecked = true;
					// Selecting a Dong coupon clears giftSelected, which the Jing selection sets
					// to true.
					EasyBuyState.giftSelected = false;
				}
			}else{
				Toast.makeText(activity, "您已经选择了京券", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(activity, this.activity.dongCouponTip, Toast.LENGTH_SHORT).show();
		}
		
	}

}
