/*
 * Button handler for the cancellation-failed alert. A click only dismisses the dialog and leaves
 * the screen open; the no-order and order-not-exist handlers, by contrast, also finish the
 * activity.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class CancelFailDismissListener implements DialogInterface.OnClickListener {
    CancelFailDismissListener(CancelFailDialog that) {
        owner = that;
    }
    final CancelFailDialog owner;
    /*
     * (non-Javadoc)
     * 
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
