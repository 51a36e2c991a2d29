/*
 * Completes a successful order submit: it toasts the server's submitInfo, stores true under
 * "post_order_confrim_flag" in preferences, then closes the confirm screen.
 */
package com.weltetia.app.mall.personel;

import android.widget.Toast;

class PostOrderSuccessTask implements Runnable {
    final PostOrderResponseListener responseListener;
    private final String submitInfo;

    PostOrderSuccessTask(PostOrderResponseListener responseListener, String submitInfo) {
        this.responseListener = responseListener;
        this.submitInfo = submitInfo;
    }

    @Override
    public void run() {
        // The toast uses the application context, so it is not tied to the screen that finish()
        // closes next.
        Toast.makeText(responseListener.confirm.getApplicationContext(), submitInfo, Toast.LENGTH_SHORT).show();
        responseListener.confirm.putBooleanToPreference("post_order_confrim_flag", true);
        responseListener.confirm.finish();
    }
}
