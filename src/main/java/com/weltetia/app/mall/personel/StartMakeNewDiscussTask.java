/*
 * Retargets the caller's intent to MakeNewDiscuss, adds the product under the "product" extra and
 * starts it inside the activity's frame. The intent is changed in place, so existing extras stay
 * and an earlier "product" extra is replaced.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.MyActivity;

/**
 * Activity跳转到新建讨论界面的任务。
 * 
 * 
 */
class StartMakeNewDiscussTask implements Runnable {
	final CommentEntryHandler outer;
	private final Intent intent;
	private final MyActivity activity;
	private final Product product;

	StartMakeNewDiscussTask(CommentEntryHandler outer, Intent intent, MyActivity activity, Product product) {
		this.outer = outer;
		this.intent = intent;
		this.activity = activity;
		this.product = product;
	}

	@Override
	public void run() {
		this.intent.setClass(activity, MakeNewDiscuss.class);
		this.intent.putExtra("product", product);
		activity.startActivityInFrame(this.intent);
	}
}
