/*
 * Shows the prepared no-order alert. OrderInfoListener sets its title, icon, message and finishing
 * OK button before posting this.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

class NoOrderDialogRunnable implements Runnable {
    NoOrderDialogRunnable(OrderInfoListener that,AlertDialog.Builder orderIsNull){
        this.owner = that;
        this.builder = orderIsNull;
    }
    final OrderInfoListener owner;
    private final AlertDialog.Builder builder;
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        builder.show();
    }

}
