/*
 * Cancel button handler for the logout dialog built by MineLogoutClickListener. It only dismisses
 * the dialog and leaves the login state untouched.
 */
package com.weltetia.app.stuan.home;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
	final MineLogoutClickListener dialogOwner;

	LogoutCancelListener(MineLogoutClickListener dialogOwner) {
		this.dialogOwner = dialogOwner;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
