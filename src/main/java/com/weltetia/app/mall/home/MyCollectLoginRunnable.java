/*
 * Posts a MyCollectRunnable through the activity instead of starting the screen inline, whether
 * run on click or later.
 */
package com.weltetia.app.mall.home;

class MyCollectLoginRunnable implements Runnable {

	final MyCollectClickListener clickListener;
	
	MyCollectLoginRunnable(MyCollectClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		this.clickListener.activity.post(new MyCollectRunnable(this));
	}

}
