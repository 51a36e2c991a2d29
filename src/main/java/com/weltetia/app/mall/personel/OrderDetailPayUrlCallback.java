/*
 * Receives a URL from the CommonUtil browser-URL listener and posts an OpenWebRunnable through the
 * activity, so the web page opens in a separate step.
 */
package com.weltetia.app.mall.personel;

import com.weltetia.app.mall.utils.CommonUtil;

class OrderDetailPayUrlCallback implements CommonUtil.BrowserUrlListener {
    OrderDetailPayUrlCallback(MyOrderDetailActivity activity){
        this.activity = activity;
    }
    final MyOrderDetailActivity activity;
    /*
     * (non-Javadoc)
     * 
     * @see CommonUtil.BrowserUrlListener#onComplete(java.lang.String)
     */
    public void onComplete(String url) {
        activity.post(new OpenWebRunnable(this, url));
    }

}
