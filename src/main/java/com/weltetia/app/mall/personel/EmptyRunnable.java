/*
 * Does nothing when run; DiscussHttpListener.onStart posts it as a request begins.
 */
package com.weltetia.app.mall.personel;

class EmptyRunnable implements Runnable {

	final DiscussHttpListener listener;
	
	EmptyRunnable(DiscussHttpListener listener){
		this.listener = listener;
	}
	
	@Override
	public void run() {
		
	}

}
