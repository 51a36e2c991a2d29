/*
 * Posted by RequestCodeResponseListener when an error message contains "ip"; disables the
 * activity's resend button, reached through the click-listener chain.
 */
package com.weltetia.app.mall.register;

class DisableResendRunnable implements Runnable {
    
    final RequestCodeResponseListener listener;
    
    DisableResendRunnable(RequestCodeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.clickListener.activity.resendButton.setEnabled(false);
    }
}
