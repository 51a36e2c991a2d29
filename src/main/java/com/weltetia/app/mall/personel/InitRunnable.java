/*
 * Runnable wrapper that calls the activity's initViews when run, so view setup can be passed
 * wherever a Runnable is expected.
 */
package com.weltetia.app.mall.personel;

class InitRunnable implements Runnable {
    InitRunnable(MyOrderDetailActivity activity){
        this.activity = activity;
    }
    final MyOrderDetailActivity activity;
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        activity.initViews();
    }

}
