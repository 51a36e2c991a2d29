/*
 * Any tap on the receiver placeholder row, whatever its position, opens receiver editing in the
 * activity.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.widget.AdapterView;

class ReceiverItemClickListener implements AdapterView.OnItemClickListener {
	final ReceiverListRunnable parent;
	ReceiverItemClickListener(ReceiverListRunnable parent){
		this.parent = parent;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		this.parent.activity.editReceiverInfo();
	}

}
