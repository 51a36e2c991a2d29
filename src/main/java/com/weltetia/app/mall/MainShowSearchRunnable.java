/*
 * Runnable that passes the bundle captured at construction to the main activity's
 * showSearchActivity when it runs.
 */
package com.weltetia.app.mall;

import android.os.Bundle;

/**
 * 显示搜索页
 *
 */
/*package*/class MainShowSearchRunnable implements Runnable{
	
	final private Bundle bundle;

	final MainActivity activity;
	
	/*package*/ MainShowSearchRunnable(MainActivity activity, Bundle bundle) {
		
		this.activity = activity;
		this.bundle = bundle;
	}
	
	@Override
	public void run() {
		
		activity.showSearchActivity(bundle);
	}
}
