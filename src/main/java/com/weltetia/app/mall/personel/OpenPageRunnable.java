package com.weltetia.app.mall.personel;

import com.weltetia.app.mall.ordermap.OrderMapView;

/**
 * Opens the order map view for the given order and map key; constructing the view is the whole
 * action.
 */
class OpenPageRunnable implements Runnable {
    OpenPageRunnable(PageOpener that, String orderId, String ukey) {
        owner = that;
        this.orderId = orderId;
        this.ukey = ukey;
    }
    final PageOpener owner;
    private final String orderId;
    private final String ukey;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        new OrderMapView(owner.activity, orderId, ukey);
    }

}
