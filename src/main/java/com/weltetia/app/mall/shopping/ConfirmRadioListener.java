/*
 * Radio-group listener that sets the payment activity's codInform flag to true only when
 * confirm_yes is checked, and to false for any other checked id.
 */
package com.weltetia.app.mall.shopping;

import android.widget.RadioGroup;

import com.weltetia.app.stmall.R;

class ConfirmRadioListener implements RadioGroup.OnCheckedChangeListener {
	final SelectPaymentTypeActivity activity;

	ConfirmRadioListener(SelectPaymentTypeActivity owner) {
		activity = owner;
	}

	public void onCheckedChanged(RadioGroup radiogroup, int i) {
		if (i == R.id.confirm_yes)
			activity.codInform = true;
		else
			activity.codInform = false;
	}
}
