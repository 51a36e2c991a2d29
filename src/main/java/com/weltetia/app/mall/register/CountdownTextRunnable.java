/*
 * Posted from CountdownTimerTask after each decrement; rewrites the countdown label with the
 * activity's current remaining seconds placed between two fixed text fragments.
 */
package com.weltetia.app.mall.register;

class CountdownTextRunnable implements Runnable {
    
    final CountdownTimerTask timerTask;
    
    CountdownTextRunnable(CountdownTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.activity.countdownText.setText(String.valueOf("\u60A8\u53EF\u4EE5\u5728"
                + timerTask.activity.countdownSeconds + "\u79D2\u540E\u91CD\u65B0\u8BF7\u6C42"));
    }
}
