/*
 * Counts seconds since the last successful sale response by incrementing elapsedSeconds and
 * reposting itself on the refresh handler every 1000 ms, until its callbacks are removed.
 */
package com.weltetia.app.mall.home;

class CountdownTicker implements Runnable {

	final PanicBuyingController controller;
	
	CountdownTicker(PanicBuyingController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		
		controller.elapsedSeconds++;
		
		controller.refreshHandler.postDelayed(this, 1000);
	}
}
