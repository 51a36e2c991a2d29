/*
 * Opens MyOrderInfoListActivity in the home frame with functionId unfinishedOrder and the
 * order-check string as title; it reaches the activity through UnfinishedOrderLoginRunnable and
 * its HomeActivityClickListener.
 */
package com.weltetia.app.mall.home;

import android.content.Intent;

import com.weltetia.app.mall.personel.MyOrderInfoListActivity;
import com.weltetia.app.stmall.R;

class UnfinishedOrderRunnable implements Runnable {

	final UnfinishedOrderLoginRunnable runnable;
	
	UnfinishedOrderRunnable(UnfinishedOrderLoginRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void run() {
		Intent intent =  new Intent(this.runnable.clickListener.activity, MyOrderInfoListActivity.class);
		intent.putExtra("functionId", "unfinishedOrder");
		
		intent.putExtra("title", this.runnable.clickListener.activity.getString(R.string.content_order_check));
		this.runnable.clickListener.activity.startActivityInFrame(intent);
	}
}
