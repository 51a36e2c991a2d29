/*
 * Posted by CountdownTimerTask once the count reaches zero; re-enables the resend button and hides
 * the countdown label, with the debug log written only when Log.D is set.
 */
package com.weltetia.app.mall.register;

import android.view.View;

import com.weltetia.app.mall.utils.Log;

class EnableResendRunnable implements Runnable {
    
    final CountdownTimerTask timerTask;
    
    EnableResendRunnable(CountdownTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        if (Log.D) {
            Log.d("Temp", "timeTextView GONE -->> ");
        }
        timerTask.activity.resendButton.setEnabled(true);
        timerTask.activity.countdownText.setVisibility(View.GONE);
    }
}
