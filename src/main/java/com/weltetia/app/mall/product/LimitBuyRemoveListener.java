/*
 * When a limited-time sale item asks to be removed, this shakes its view and then schedules a
 * RemoveItemTask that drops the item from the activity's list and layout.
 */
package com.weltetia.app.mall.product;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.weltetia.app.mall.entity.MiaoSha;
import com.weltetia.app.mall.utils.JDMiaoSha;
import com.weltetia.app.stmall.R;

class LimitBuyRemoveListener implements JDMiaoSha.RemoveViewListener {
	final LimitBuyListActivity activity ;
	private final MiaoSha sha ;

	LimitBuyRemoveListener(LimitBuyListActivity a, MiaoSha s) {
	    this.activity = a ;
		this.sha = s ;
	}

	public void onRemove(View v) {
		v.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.shake));
		// Removal is deferred by 500 through the activity's post, which gives the shake time to
		// show before the view goes away.
		this.activity.post(new RemoveItemTask(this, this.sha, v), 500);
	}
}
