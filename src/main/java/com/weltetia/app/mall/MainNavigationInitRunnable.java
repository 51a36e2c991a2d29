/*
 * Runnable that calls the main activity's navigationInit with -1 when it runs.
 */
package com.weltetia.app.mall;

/**
 * Navigation初始化
 *
 */
/*package*/ class MainNavigationInitRunnable implements Runnable {
	
	final MainActivity activity;
	
	/*package*/ MainNavigationInitRunnable(MainActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		activity.navigationInit(-1);
	}
}
