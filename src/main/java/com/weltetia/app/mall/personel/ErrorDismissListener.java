/*
 * OK handler for the request-error alert. It only dismisses the dialog, because the action button
 * was already made clickable again before the alert was shown.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class ErrorDismissListener implements DialogInterface.OnClickListener {
    ErrorDismissListener(ErrorDialogRunnable that){
        this.owner = that;
    }
    final ErrorDialogRunnable owner;
    /*
     * (non-Javadoc)
     * 
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
