/*
 * Checked-change listener: checking hides the company name field (8 is View.GONE) and sets
 * personalSelected to true; unchecking only clears the flag and leaves the field as it is.
 */
package com.weltetia.app.mall.shopping;

import android.widget.CompoundButton;

class UnitNameHideListener implements CompoundButton.OnCheckedChangeListener {
	final ReceiptInfoEditActivity activity;

	UnitNameHideListener(ReceiptInfoEditActivity owner) {
		activity = owner;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean checked) {
		if (checked) {
			activity.companyNameEdit.setVisibility(8);
			activity.personalSelected = true;
		} else {
			activity.personalSelected = false;
		}
	}
}
