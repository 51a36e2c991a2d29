/*
 * Dialog for checkSdkVersion's too-low-version notice. Its neutral OK button finishes the current
 * activity's parent and then opens the order list through that parent's startSubActivity. The
 * parent must be a MainActivity, or the cast throws.
 */
package com.weltetia.app.mall.open;

import android.content.DialogInterface;
import android.content.Intent;

import com.weltetia.app.mall.MainActivity;
import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.personel.MyOrderListActivity;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.ui.CustomDialog;

@SuppressWarnings("synthetic-access")
class MainOrderListDialog extends CustomDialog {
	  final InterfaceActivity activity;

	  MainOrderListDialog(InterfaceActivity activity) {
	    this.activity = activity;
	  }

	  @Override
	  public void onClick(DialogInterface dialog, int which) {
		switch(which) {
		case DialogInterface.BUTTON_NEUTRAL:
			final MyActivity myActivity = MyApplication.getInstance().getCurrentMyActivity();
		    ((MainActivity)(myActivity.getParent())).finish();
		    Intent intent = new Intent(myActivity, MyOrderListActivity.class);
		    ((MainActivity)myActivity.getParent()).startSubActivity(intent);
			break;
		}
	  }

	}
