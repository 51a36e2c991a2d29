/*
 * Countdown timer that turns each tick into a message with code 9989 and the final expiry into
 * code 9990, both sent to the detail activity's handler; the constructor takes total duration and
 * interval in milliseconds.
 */
package com.weltetia.app.stuan.home;

import android.os.CountDownTimer;
import android.os.Message;

class DetailCountDownTimer extends CountDownTimer {

    final STDetailActivity activity;

    DetailCountDownTimer(STDetailActivity stDetailActivity, long l, long l2) {
        super(l, l2);
        this.activity = stDetailActivity;
    }

    @Override
    public void onFinish() {
        Message message = new Message();
        message.what = 9990;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Message message = new Message();
        message.what = 9989;
        activity.handler.sendMessage(message);
    }
}
