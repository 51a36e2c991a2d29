/*
 * A Runnable that shows the given AlertDialog.Builder when run, so a dialog can be built in one
 * place and shown later.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

class ShowBuilderTask implements Runnable {
    final MyOrderPostPayConfirm confirm;
    private final AlertDialog.Builder builder;

    ShowBuilderTask(MyOrderPostPayConfirm confirm, AlertDialog.Builder builder) {
        this.confirm = confirm;
        this.builder = builder;
    }

    @Override
    public void run() {
        builder.show();
    }
}
