/*
 * Builds and shows an alert dialog with a fixed title and the given message, whose OK button
 * dismisses it through SmsErrorDismissListener. The shown dialog is stored in activity.alertDialog
 * so that listener can reach it. Any exception while building is caught, and it is logged only
 * when Log.D is set.
 */
package com.weltetia.app.mall.register;

import android.app.AlertDialog;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class SmsErrorDialogRunnable implements Runnable {
    private final String message;
    final QuickRegisterLoginActivity activity;
    
    
    SmsErrorDialogRunnable(QuickRegisterLoginActivity activity, String message) {
        this.activity = activity;
        this.message = message;
        
    }

    public void run() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("短信发送错误");
            if ("".equals(message)) {
                builder.setMessage("");
            } else {
                builder.setMessage(message);
            }
            builder.setPositiveButton(R.string.ok,new SmsErrorDismissListener(this));
            activity.alertDialog = builder.show();// 保存到变量里，供点击确定时dismiss
        } catch (Exception e) {
            e.printStackTrace();
            if (Log.D)
                Log.d("Login Error", "Error Message:" + e.getMessage());
        }
    }
}
