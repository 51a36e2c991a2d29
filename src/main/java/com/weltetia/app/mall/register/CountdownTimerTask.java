package com.weltetia.app.mall.register;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
    
    final QuickRegisterLoginActivity activity;
    
    CountdownTimerTask(QuickRegisterLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the timer's thread, so view updates are posted; the count is decremented only
        // while nonzero, and the task ends once it reaches zero.
        if (activity.countdownSeconds == 0) {
            activity.post(new EnableResendRunnable(this));
            cancel();
        } else {
            activity.countdownSeconds--;
            activity.post(new CountdownTextRunnable(this));
        }
    }

}
