/*
 * Receives the outcome of a registration request and hands it to the UI by posting runnables
 * through the activity's hostActivity. Success posts a SuccessRunnable. Failure builds an alert
 * with a fixed title and the result text, then posts a FailureRunnable carrying both.
 */
package com.weltetia.app.mall.register;

import android.app.AlertDialog;

import com.weltetia.app.mall.utils.Log;

class QuickRegisterCallback implements RegisterRequest.RegisterListener{
  final QuickRegisterActivity activity;
  QuickRegisterCallback (QuickRegisterActivity activity){
    this.activity = activity;
  }
  @Override
  public void onSuccess( String result) {
    activity.hostActivity.post(new SuccessRunnable( this));
  }

  @Override
  public void onError( String result) {
    try {
      if ( Log.D) {
        Log.d("debug2", "Failed" + result);
      }

      final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle("注册失败");
      // An empty result gets the generic message; a null result is passed through unchanged.
      if( "".equals(result))
        builder.setMessage("异常操作");
      else
        builder.setMessage(result);
      activity.hostActivity.post( new FailureRunnable(this, result,builder));

    } catch (Exception e) {
      e.printStackTrace();
      if ( Log.D) {
        Log.d("Login Error", "Error Message:" + e.getMessage());
      }
    }
  }
}
