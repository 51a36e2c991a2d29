/*
 * Shows the delete result text chosen by AddressDeleteResponseListener as a short toast, built on
 * the application context reached through the owner's activity.
 */
package com.weltetia.app.mall.shopping;

import android.widget.Toast;

/**
 * runs on UI
 */
class DeleteToastTask implements Runnable {
    final AddressDeleteResponseListener owner;

    DeleteToastTask(AddressDeleteResponseListener owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    private final String msg;

    @Override
    public void run() {
        // 成功或者出错，都给用户提示
        Toast.makeText(owner.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
