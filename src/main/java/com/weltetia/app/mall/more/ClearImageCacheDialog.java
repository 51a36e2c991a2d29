package com.weltetia.app.mall.more;

import android.content.DialogInterface;

import com.weltetia.app.mall.utils.ui.CustomDialog;

/**
 * Confirmation dialog built by ClearImageCacheClickListener.
 */
@SuppressWarnings("synthetic-access")
class ClearImageCacheDialog extends CustomDialog {
	final ClearImageCacheClickListener owner;

	ClearImageCacheDialog(ClearImageCacheClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
