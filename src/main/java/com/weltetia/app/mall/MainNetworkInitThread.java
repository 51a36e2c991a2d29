/*
 * Thread that runs GlobalInitialization.initNetwork(false), so network setup happens off the
 * thread that starts it.
 */
package com.weltetia.app.mall;

import com.weltetia.app.mall.utils.GlobalInitialization;

/**
 * 初始化网络
 */
/*package*/ class MainNetworkInitThread extends Thread {

	final MainActivity activity;
	
	/*package*/ MainNetworkInitThread(MainActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		GlobalInitialization.initNetwork(false);
	}
}
