/*
 * OK handler for the order-not-exist alert. It dismisses the dialog and finishes the detail
 * activity, reaching the activity through the runnable's OrderInfoListener owner.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class OrderNotExistDismissListener implements DialogInterface.OnClickListener {
    OrderNotExistDismissListener(OrderNotExistRunnable that){
        this.owner = that;
    }
    final OrderNotExistRunnable owner;
    /*
     * (non-Javadoc)
     * 
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.owner.activity.finish();
    }

}
