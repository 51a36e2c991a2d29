/*
 * Deletes one suit on a background thread. It maps the row position to a suit index, calls
 * prepareSuitDelete, waits 50 ms, deletes the suit by its Id and removes it from suitItemList. It
 * then refreshes the cart and posts the edit-button re-enable to the UI thread.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.JSONObjectProxy;

import org.json.JSONException;

class SuitDeleteThread extends Thread {
	final SuitDeleteConfirmListener parent;
	private final JSONObjectProxy proxy;
	private final int position;
	SuitDeleteThread(final SuitDeleteConfirmListener suitDeleteConfirmListener, final int position, final JSONObjectProxy suit) {
		this.parent = suitDeleteConfirmListener;
		this.position = position;
		this.proxy = suit;
	}
	@Override
	public void run() {
		super.run();
		// When gifts are present, positions at or past the end of productList are shifted back by
		// the gift count; for example, 3 products, 2 gifts and position 6 give index 4.
		int Listposition = this.position;
		if (this.parent.parent.activity.giftList != null) {
			if (this.parent.parent.activity.giftList.size() > 0) {
				if (this.position >= this.parent.parent.activity.productList.size()) {
					Listposition = this.position - this.parent.parent.activity.giftList.size();
				}
			}
		}

		this.parent.parent.activity.prepareSuitDelete();
		try {
			sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// If the suit has no readable Id, getLong throws before deleteSuit runs, so neither the
		// deletion nor the list removal happens, but the cart is still refreshed.
		try {
			this.parent.parent.activity.deleteSuit(Listposition, Long.valueOf(this.proxy
					.getLong("Id")));
			this.parent.parent.activity.suitItemList.remove(Listposition);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.parent.parent.activity.refreshCart();
		this.parent.parent.activity.post(new SuitDeleteEnableRunnable(this));
	}
}
