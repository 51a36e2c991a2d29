/*
 * Shows the limited-time sale finished message through the loader's activity. RemoveItemTask uses
 * the same string when the list empties.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.stmall.R;

class ShowFinishTask implements Runnable {
	final LimitBuyListLoader owner ;

	ShowFinishTask(LimitBuyListLoader o) {
	    this.owner = o ;
	}

	@Override
	public void run() {
		this.owner.activity.showMessage(this.owner.activity.getResources().getString(R.string.limit_buy_activity_finish));
	}
}
