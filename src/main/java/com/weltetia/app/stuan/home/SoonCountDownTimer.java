package com.weltetia.app.stuan.home;

import android.os.CountDownTimer;
import android.os.Message;

/**
 * Drives STSoonDetailActivity's countdown by sending messages to its uiHandler: one with what 9989
 * on each tick and one with 9990 once the time runs out. A fresh Message is built for each send.
 */
class SoonCountDownTimer extends CountDownTimer {

    final STSoonDetailActivity activity;

    SoonCountDownTimer(STSoonDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Message msg = new Message();
        msg.what = 9990;
        activity.uiHandler.sendMessage(msg);
    }


    @Override
    public void onTick(long millisUntilFinished) {
        Message msg = new Message();
        msg.what = 9989;
        activity.uiHandler.sendMessage(msg);
    }
}
