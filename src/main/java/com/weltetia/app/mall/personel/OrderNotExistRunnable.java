/*
 * Completes and shows the order-not-exist alert. OrderInfoListener set the title and message; the
 * OK button added here finishes the activity through OrderNotExistDismissListener.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

import com.weltetia.app.stmall.R;

class OrderNotExistRunnable implements Runnable {
    OrderNotExistRunnable(OrderInfoListener that,AlertDialog.Builder resultDialog)
    {
        this.owner = that;
        this.builder = resultDialog;
    }
    final OrderInfoListener owner;
    private final AlertDialog.Builder builder;
    /*
     * (non-Javadoc)
     *
     * @see java.lang.Runnable#run()
     */
    public void run() {
        builder.setPositiveButton(R.string.ok, new OrderNotExistDismissListener(this));
        builder.show();
    }

}
