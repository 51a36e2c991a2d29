/*
 * Runnable that hands a captured list to the listener's loader, which binds it to the list view
 * through showList.
 */
package com.weltetia.app.mall.home.slide;

import java.util.List;

class ShowListRunnable implements Runnable {
	final VirtualOrderLoadListener listener;
	private final List list;

	ShowListRunnable(VirtualOrderLoadListener listener, List list) {
		this.listener = listener;
		this.list = list;
	}

	@Override
	public void run() {
		listener.loader.showList(list);
	}
}
