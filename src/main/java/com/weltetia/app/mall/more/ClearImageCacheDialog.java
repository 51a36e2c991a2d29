/*
 * Confirm dialog for clearing cached images. Only the positive button acts, by sending an intent
 * with the Action_Clear_Cache_Image action to MessagePullService.
 */
package com.weltetia.app.mall.more;

import android.content.DialogInterface;
import android.content.Intent;

import com.weltetia.app.mall.service.MessagePullService;
import com.weltetia.app.mall.utils.ui.CustomDialog;

@SuppressWarnings("synthetic-access")
class ClearImageCacheDialog extends CustomDialog {
	final ClearImageCacheClickListener owner;

	ClearImageCacheDialog(ClearImageCacheClickListener owner) {
		this.owner = owner;
	}
	
	/**
	 * OK clears the cached images through the pull service, as the More tab does.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// setClass makes the intent explicit, so it reaches MessagePullService alone, carrying
			// the action string.
			owner.activity.startService(new Intent("Action_Clear_Cache_Image").setClass(owner.activity, MessagePullService.class));
		}
	}

}
