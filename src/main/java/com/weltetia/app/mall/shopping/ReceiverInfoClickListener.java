/*
 * Forwards any tap on the receiver row to the activity's editReceiverInfo, whichever row or view
 * was tapped.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.widget.AdapterView;

class ReceiverInfoClickListener implements AdapterView.OnItemClickListener {

	final ReceiverInfoRunnable updater;

	ReceiverInfoClickListener(ReceiverInfoRunnable updater) {
		this.updater = updater;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		updater.activity.editReceiverInfo();
	}
}
