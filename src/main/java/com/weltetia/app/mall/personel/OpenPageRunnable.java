package com.weltetia.app.mall.personel;

import com.weltetia.app.mall.ordermap.OrderMapView;

/**
 * Opens the order map view for the given url and title; constructing the view is the whole action.
 */
class OpenPageRunnable implements Runnable {
    OpenPageRunnable(PageOpener that, String url, String title) {
        owner = that;
        this.url = url;
        this.title = title;
    }
    final PageOpener owner;
    private final String url;
    private final String title;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        new OrderMapView(owner.activity, url, title);
    }

}
