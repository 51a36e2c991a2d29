/*
 * Builds and shows a login-failure alert, packaged as a Runnable that the caller decides when and
 * where to run. The dialog it shows is stored on the activity so that DismissDialogListener can
 * later close it.
 */
package com.weltetia.app.mall.register;

import android.app.AlertDialog;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class  LoginFailureDialog implements Runnable {
  final QuickRegisterLoginActivity activity;
  private final String message;
  LoginFailureDialog(QuickRegisterLoginActivity activity, String message){
    this.activity = activity;
    this.message = message;
  }
  public void run() {
    try {
      final AlertDialog.Builder builder = new AlertDialog.Builder( activity);
      builder.setTitle(R.string.login_failed_title);
      // An empty message falls back to the default text; a null message is not empty here and goes
      // straight to setMessage.
      if( "".equals(message))
        builder.setMessage(R.string.login_failed_message);
      else
        builder.setMessage(message);
      builder.setPositiveButton(R.string.ok,  new DismissDialogListener( this));
      // Overwrites any earlier dialog reference, so only the latest dialog is closed by the OK
      // button.
      activity.dialog = builder.show();
    } catch (Exception e) {
      // Failures while building or showing are logged and swallowed, leaving no dialog shown.
      e.printStackTrace();
      if (Log.D) {
        Log.d("Login Error", "Error Message:" + e.getMessage());
      } 
    }
  }
}
