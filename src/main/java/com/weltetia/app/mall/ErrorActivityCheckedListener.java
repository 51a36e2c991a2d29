/*
 * Copies a compound button's checked state into the checked field of its ErrorActivity on every
 * change.
 */
package com.weltetia.app.mall;

import android.widget.CompoundButton;

class ErrorActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ErrorActivity activity;

	ErrorActivityCheckedListener(final ErrorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		activity.checked = isChecked;
	}
}
