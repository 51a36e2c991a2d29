/*
 * Reacts to a choice in the dialog that asks whether to use the stored balance, and records the
 * answer in the shared request parameters and the useBalance flag. When neither codEnabled nor
 * loggedIn is set, it also recomputes the price and submits the order at once.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONException;

class BalanceDialogClickListener implements DialogInterface.OnClickListener {
	final FillOrderActivity activity;
	BalanceDialogClickListener(FillOrderActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(Log.D) {
			Log.d(activity.TAG, "which:" + which);
		}
		try {
			// The choice is matched by text, not by index, so any option whose string equals the
			// first option counts as "use balance".
			if(activity.balanceOptions[which].compareTo(activity.balanceOptions[0])==0){
				FillOrderActivity.requestParams.put("IsUseBalance", true);
				// The recompute-and-submit step happens only when both flags are false; otherwise
				// the label is updated and nothing is sent.
				if(!EasyBuyState.codEnabled && !EasyBuyState.loggedIn) {
					if(!EasyBuyState.isPaying){
						// Unless isPaying is set, the label shows the actual balance amount with
						// the currency suffix instead of the option text.
						activity.balanceView.setText(new StringBuilder(String.valueOf(FillOrderActivity.balanceInfo.get("Balance").toString())).append("元").toString());
					}else{
						activity.balanceView.setText(activity.balanceOptions[0]);
					}
					//使用更新后的price发起新的请求
					activity.refreshPrice();

					activity.submitOrder();
				} else {
					activity.balanceView.setText(activity.balanceOptions[0]);
				}
				FillOrderActivity.useBalance = true;
			}
			//不使用预存款
			else{
				activity.balanceView.setText(activity.balanceOptions[1]);
				FillOrderActivity.useBalance = false;
				FillOrderActivity.requestParams.put("IsUseBalance", false);
				if(!EasyBuyState.codEnabled && !EasyBuyState.loggedIn) {
					activity.refreshPrice();
					activity.submitOrder();
				}
			}
		} catch (JSONException e) {
			if(Log.D) {
				Log.d(activity.TAG, e.getMessage());
			}
		}
		// This runs even after a JSONException, so the dialog always closes.
		dialog.dismiss();
	}

}
