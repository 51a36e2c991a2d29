/*
 * Runnable wrapper that calls the activity's reloadOrder when run, so a reload can be passed
 * wherever a Runnable is expected.
 */
package com.weltetia.app.mall.personel;

class ReloadRunnable implements Runnable {
    ReloadRunnable(MyOrderDetailActivity activity){
        this.activity = activity;
    }
    final MyOrderDetailActivity activity;
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        activity.reloadOrder();
    }

}
