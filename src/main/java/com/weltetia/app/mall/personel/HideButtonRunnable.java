/*
 * Hides the action button entirely. It is posted when the order has none of the online-pay,
 * confirm-order or confirm-goods flags set.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

class HideButtonRunnable implements Runnable {
    HideButtonRunnable(OrderInfoListener that){
        this.owner = that;
    }
    final OrderInfoListener owner;
    public void run(){
        owner.activity.actionButton.setVisibility(View.GONE);
    }
    
}
