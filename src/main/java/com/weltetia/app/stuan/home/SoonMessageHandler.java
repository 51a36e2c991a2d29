/*
 * Forwards each message to the adapter's applyTagToItem after the default handling, on the Looper
 * of the thread that creates this handler.
 */
package com.weltetia.app.stuan.home;

import android.os.Handler;
import android.os.Message;

class SoonMessageHandler extends Handler {
	final StSoonFragment.SoonAdapter owner;

	SoonMessageHandler(StSoonFragment.SoonAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		owner.applyTagToItem(msg);
	}
}
