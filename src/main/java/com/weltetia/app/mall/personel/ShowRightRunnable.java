/*
 * Makes the title bar's right item visible. OrderInfoListener posts this only when the order's
 * cancel flag is true.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

class ShowRightRunnable implements Runnable {
    ShowRightRunnable(OrderInfoListener that){
        this.owner = that;
    }

    final OrderInfoListener owner;
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        owner.activity.titleBar.setRightVisibility(View.VISIBLE);
    }

}
