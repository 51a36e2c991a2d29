/*
 * Posted by RequestCodeResponseListener after a successful code request; calls the activity's
 * startCountdown, reached through the response and click listeners.
 */
package com.weltetia.app.mall.register;

class StartCountdownRunnable implements Runnable {
    
    final RequestCodeResponseListener listener;
    
    StartCountdownRunnable(RequestCodeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.clickListener.activity.startCountdown();
    }
}
