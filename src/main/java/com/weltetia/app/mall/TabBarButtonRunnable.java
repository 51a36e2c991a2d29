/*
 * Runnable that calls onTabSelected on the given tab bar label with the index captured at
 * construction, so the selection can run later from a queue.
 */
package com.weltetia.app.mall;

import com.weltetia.app.mall.utils.frame.TabBarButton;

/**
 * ItemClick点击回调
 */
/*package*/ class TabBarButtonRunnable implements Runnable {

	private final Integer index;
	private final TabBarButton.TabBarLabel listener;
	
	/*package*/ TabBarButtonRunnable(TabBarButton.TabBarLabel listener, Integer index) {
		
		this.listener = listener;
		this.index = index;
	}
	
	@Override
	public void run() {
		
		this.listener.onTabSelected(this.index);
	}
}
