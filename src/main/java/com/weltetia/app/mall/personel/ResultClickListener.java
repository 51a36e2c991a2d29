/*
 * OK handler for the request result alert. On success it hides the action button, finishes the
 * detail screen and may open an order list. On failure it makes the action button clickable again.
 * Either way the dialog is dismissed last.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.weltetia.app.stmall.R;

class ResultClickListener implements DialogInterface.OnClickListener {
    ResultClickListener(ResultDialogRunnable that, Boolean success) {
        owner = that;
        this.success = success;
    }
    final ResultDialogRunnable owner;
    private final Boolean success;
    /*
     * (non-Javadoc)
     * 
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog, int which) {
        // success is unboxed here, so it must not be null; CancelOrderListener always resolves it
        // before posting.
        if (success) {
            owner.owner.activity.actionButton.setVisibility(View.GONE);
            // finish only marks the activity to close, so the list screen below is still started.
            owner.owner.activity.finish();
            
            // A list opens only when functionId is non-empty. "unfinishedOrder" opens
            // MyOrderInfoListActivity with the order-state title, and any other value opens
            // MyOrderListActivity. Both pass functionId on.
            if(!TextUtils.isEmpty(owner.owner.activity.functionId)){
                Intent intent = null;
                if("unfinishedOrder".equals(owner.owner.activity.functionId)){
                    intent = new Intent(owner.owner.activity , MyOrderInfoListActivity.class);
                    intent.putExtra("title", owner.owner.activity.getString(R.string.content_order_state_check));
                }else{
                    intent = new Intent(owner.owner.activity , MyOrderListActivity.class);
                }
                intent.putExtra("functionId", owner.owner.activity.functionId);
                owner.owner.activity.startActivity(intent);
            }
        } else {
            owner.owner.activity.actionButton.setClickable(true);
        }
        
        dialog.dismiss();
    }

}
