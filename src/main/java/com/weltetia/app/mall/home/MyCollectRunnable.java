/*
 * Starts MyCollectActivity in the home frame, titled with the my-attention string; it reaches the
 * activity through MyCollectLoginRunnable and then MyCollectClickListener.
 */
package com.weltetia.app.mall.home;

import android.content.Intent;

import com.weltetia.app.mall.personel.MyCollectActivity;
import com.weltetia.app.stmall.R;

class MyCollectRunnable implements Runnable {

	final MyCollectLoginRunnable runnable;
	
	MyCollectRunnable(MyCollectLoginRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void run() {
		Intent intent = new Intent(this.runnable.clickListener.activity, MyCollectActivity.class);
		intent.putExtra("title", this.runnable.clickListener.activity.getString(R.string.content_my_attention));
		this.runnable.clickListener.activity.startActivityInFrame(intent);
	}
}
