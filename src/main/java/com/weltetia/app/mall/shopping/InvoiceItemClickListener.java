/*
 * Handles a tap on the invoice placeholder row built by InvoiceListRunnable. The row position is
 * ignored.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.weltetia.app.stuan.util.AnalyticsHelper;

class InvoiceItemClickListener implements AdapterView.OnItemClickListener {
	final InvoiceListRunnable parent;
	InvoiceItemClickListener(InvoiceListRunnable parent){
		this.parent = parent;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		// When noRegisterOrder is true, the invoice editor opens with request code 4 and receives
		// the flag. Otherwise a toast asks for the receiver's details first.
		if(this.parent.activity.noRegisterOrder){
			AnalyticsHelper.startWithTag(this.parent.activity, "Fill_Order_Invoince");
			Intent intent = new Intent(this.parent.activity, ReceiptInfoEditActivity.class);
			intent.putExtra("isNoRegisterOrder", this.parent.activity.noRegisterOrder);
			this.parent.activity.startActivityForResult(intent, 4);
		}else{
			Toast.makeText(this.parent.activity, "请您先输入收货人信息!", Toast.LENGTH_SHORT).show();
		}
	}

}
