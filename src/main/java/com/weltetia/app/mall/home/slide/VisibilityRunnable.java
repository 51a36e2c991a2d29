/*
 * Sets the sales section's loading bar to a visibility captured at construction, so the change can
 * be posted from elsewhere. The state goes straight to setVisibility, so it must be View.VISIBLE,
 * INVISIBLE or GONE.
 */
package com.weltetia.app.mall.home.slide;

import com.weltetia.app.mall.utils.Log;

class VisibilityRunnable implements Runnable {
    
    final SalesPromotionSection owner;

    private final int state;

    /**
     * @Description 促销专场显示的runnable
     * @param owner
     * @param state
     */
    VisibilityRunnable(SalesPromotionSection owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void run() {
        if (Log.D) {
            Log.d(SalesPromotionSection.TAG, "post state-->> " + this.state);
        }
        owner.salesView.getLoadingBar().setVisibility(this.state);
    }
    

}
