/*
 * Closes the dialog currently stored on the owning login activity when the dialog's button is
 * pressed, whichever button fired.
 */
package com.weltetia.app.mall.register;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
  final LoginFailureDialog owner;
  DismissDialogListener( LoginFailureDialog loginFailureDialog) {
    this.owner = loginFailureDialog;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.dialog.dismiss();
  }
}
