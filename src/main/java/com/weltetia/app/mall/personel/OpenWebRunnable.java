/*
 * Opens WebActivity for the URL handed over by OrderDetailPayUrlCallback. It passes the URL under
 * the "url" extra and starts from the callback's activity.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;

import com.weltetia.app.mall.WebActivity;

class OpenWebRunnable implements Runnable {
    OpenWebRunnable(OrderDetailPayUrlCallback that,String wareUrl) {
        this.owner = that;
        this.url = wareUrl;
    }
    final OrderDetailPayUrlCallback owner;
    private final String url;
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        Intent intent = new Intent(owner.activity, WebActivity.class);
        intent.putExtra("url", url);
        owner.activity.startActivity(intent);
    }

}
