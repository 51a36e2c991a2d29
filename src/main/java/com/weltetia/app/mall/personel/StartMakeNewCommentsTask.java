/*
 * Points the given intent at MakeNewComments and starts it inside the activity's frame. The
 * caller's intent is changed in place and keeps any extras it already holds.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;

import com.weltetia.app.mall.utils.MyActivity;

/**
 * Activity跳转到新建点评界面的任务。
 *
 */
class StartMakeNewCommentsTask implements Runnable {
	final CommentEntryHandler outer;
	private final Intent intent;
	private final MyActivity activity;

	StartMakeNewCommentsTask(CommentEntryHandler outer, Intent intent, MyActivity activity) {
		this.outer = outer;
		this.intent =  intent;
		this.activity = activity;
	}

	@Override
	public void run() {
		this.intent.setClass(activity, MakeNewComments.class);
		activity.startActivityInFrame(this.intent);
	}
}
