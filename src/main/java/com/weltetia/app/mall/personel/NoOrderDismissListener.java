/*
 * OK handler for the no-order alert. It dismisses the dialog and then finishes the detail
 * activity, since an order without info leaves nothing to show.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class NoOrderDismissListener implements DialogInterface.OnClickListener {
    
    NoOrderDismissListener(OrderInfoListener that){
        this.owner = that;
    }
    final OrderInfoListener owner;
    /*
     * (non-Javadoc)
     * 
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.finish();
    }

}
