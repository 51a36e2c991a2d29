/*
 * Keeps QuickRegisterActivity's agreed flag and the enabled state of its register button equal to
 * the checkbox, so unchecking it disables registering at once.
 */
package com.weltetia.app.mall.register;

import android.widget.CompoundButton;

/**
 * Registering is possible only while the agreement is accepted.
 */
class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

	final QuickRegisterActivity activity;

	AgreementCheckListener(QuickRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.agreed = isChecked;
		activity.registerButton.setEnabled(isChecked);
	}
}
