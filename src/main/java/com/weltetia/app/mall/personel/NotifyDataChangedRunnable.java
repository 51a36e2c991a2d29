/*
 * Tells the security activity's list adapter its data changed, so the list redraws from the
 * current items.
 */
package com.weltetia.app.mall.personel;

class NotifyDataChangedRunnable implements Runnable {

	final MyAccountSecurityActivity activity;
	
	NotifyDataChangedRunnable(MyAccountSecurityActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.listAdapter.notifyDataSetChanged();
	}

}
