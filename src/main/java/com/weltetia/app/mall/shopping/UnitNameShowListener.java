/*
 * Checked-change listener: checking shows the company name field (0 is View.VISIBLE) and sets
 * companySelected to true; unchecking clears the flag without hiding the field.
 */
package com.weltetia.app.mall.shopping;

import android.widget.CompoundButton;

class UnitNameShowListener implements CompoundButton.OnCheckedChangeListener {
	final ReceiptInfoEditActivity activity;

	UnitNameShowListener(ReceiptInfoEditActivity owner) {
		activity = owner;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean checked) {
		if (checked) {
			activity.companyNameEdit.setVisibility(0);
			activity.companySelected = true;
		} else {
			activity.companySelected = false;
		}
	}
}
