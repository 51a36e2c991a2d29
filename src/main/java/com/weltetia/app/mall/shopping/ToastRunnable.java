/*
 * Shows a short toast with the given message over the quick-buy list activity when run. Duration 0
 * is Toast.LENGTH_SHORT. Running it lets code posted from elsewhere show toasts.
 */
package com.weltetia.app.mall.shopping;

import android.widget.Toast;

class ToastRunnable implements Runnable
{
    final EasyGoAddrListActivity activity;
    private final String message;

    ToastRunnable(EasyGoAddrListActivity addressListActivity, String message)
    {
        this.activity = addressListActivity;
        this.message = message;
    }

    public void run()
    {
        Toast.makeText(this.activity, this.message, 0).show();
    }
}
