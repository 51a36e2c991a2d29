/*
 * Drops one sale item from the activity's backing list and its view from the layout. Once the
 * layout has no children left, it shows the activity-finished message.
 */
package com.weltetia.app.mall.product;

import android.view.View;

import com.weltetia.app.mall.entity.MiaoSha;
import com.weltetia.app.stmall.R;

class RemoveItemTask implements Runnable {
	final LimitBuyRemoveListener owner ;
	private final MiaoSha sha;
	private final View v;

	RemoveItemTask(LimitBuyRemoveListener o, MiaoSha s, View v) {
	    this.owner = o ;
		this.sha = s;
		this.v = v;
	}

	@Override
	public void run() {
		this.owner.activity.miaoShaList.remove(this.sha);
		this.owner.activity.miaoShaLayout.removeView(this.v);
		// For example, removing the only remaining view brings the count to 0 and the message
		// appears.
		if (this.owner.activity.miaoShaLayout.getChildCount() == 0) {
			this.owner.activity.showMessage(this.owner.activity.getResources().getString(R.string.limit_buy_activity_finish));
		}
	}
}
