/*
 * Click handler that opens PacksListActivity in the activity's frame with the activity's source as
 * the "source" extra.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.shopping.PacksListActivity;
import com.weltetia.app.mall.easybuy.EasyBuyState;

/**
 * 进入套装列表
 */
class PacksListClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	PacksListClickListener(final ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The packs are not put in the intent. They are left in this static field, written before
		// the new activity starts.
		EasyBuyState.lastSubmitTime = activity.packs;
		Intent intent = new Intent(activity, PacksListActivity.class);
		intent.putExtra("source", activity.source);
		activity.startActivityInFrame(intent);
	}
}
