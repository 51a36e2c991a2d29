/*
 * Pay callback that reads the UnionPay result when InterfaceActivity resumes. A result containing
 * respCode 0000 opens CompleteOrderActivity with the stored order number and amount, then clears
 * those static fields. Any other result, or null, shows a retry dialog.
 */
package com.weltetia.app.mall.open;

import android.app.Activity;
import android.content.Intent;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.shopping.CompleteOrderActivity;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.ui.CustomDialog;
import com.weltetia.app.stmall.R;
import com.unionpay.upomp.bypay.util.UPOMP;

@SuppressWarnings("synthetic-access")
class PayResultHandler implements InterfaceActivity.PayCallback {
	final InterfaceActivity activity;
	private final String payXml;

	PayResultHandler(InterfaceActivity activity, String payXml) {
		this.activity = activity;
		this.payXml = payXml;
	}

	@Override
	public void onPayResult(Activity payActivity) {
		// Removes itself first, so each payment is handled once even though onResume runs on every
		// return; a retry registers a new handler through startUnionPay.
		activity.removeCallback(this);
		String result = UPOMP.getPayResult();
		// Success is a plain substring test on the result XML, so <respCode>0000</respCode>
		// anywhere in it counts.
		if (result != null && result.contains("<respCode>0000</respCode>")) {
			if (Log.D) {
				Log.d("InterfaceActivity", "pay result success -->> ");
			}
			Intent intent = new Intent(payActivity, CompleteOrderActivity.class);
			intent.putExtra("order_no", InterfaceActivity.orderNo);
			intent.putExtra("order_money", InterfaceActivity.orderMoney);
			intent.putExtra("order_way", "在线支付");
			intent.putExtra("order_status", "pay");
			intent.putExtra("order_msg", "您的订单正在处理中，发货后订单内容会显示承运人联系方式，如有必要您可以联系对方。");
			// Cleared after being copied into the intent, so a later payment does not reuse them.
			InterfaceActivity.orderMoney = "";
			InterfaceActivity.orderNo = "";
			payActivity.startActivity(intent);
		} else {
			if (Log.D) {
				Log.d("InterfaceActivity", "pay result failure -->> ");
			}
			CustomDialog dialog = new PayRetryDialog(this, payXml, payActivity);
			dialog.setTitle(MyApplication.getInstance().getString(R.string.prompt));
			dialog.setMessage(MyApplication.getInstance().getString(R.string.pay_failure));
			dialog.setPositiveButton(MyApplication.getInstance().getString(R.string.yes));
			dialog.setNegativeButton(MyApplication.getInstance().getString(R.string.no));
			dialog.init(payActivity);
			// Touching outside does not dismiss it, so the user must choose yes or no.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

}
