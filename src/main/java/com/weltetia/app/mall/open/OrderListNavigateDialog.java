/*
 * On the neutral button, finishes the activity reached through owner.owner.owner and then starts
 * the order list from it. Other buttons do nothing.
 */
package com.weltetia.app.mall.open;

import android.content.DialogInterface;
import android.content.Intent;

import com.weltetia.app.mall.personel.MyOrderListActivity;
import com.weltetia.app.mall.utils.ui.CustomDialog;

@SuppressWarnings("synthetic-access")
class OrderListNavigateDialog extends CustomDialog {
	final OrderDialogHost owner;

	OrderListNavigateDialog(OrderDialogHost owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_NEUTRAL:
			owner.owner.owner.finish();
			Intent intent = new Intent(owner.owner.owner, MyOrderListActivity.class);
			owner.owner.owner.startActivity(intent);
			break;
		}
	}

}
