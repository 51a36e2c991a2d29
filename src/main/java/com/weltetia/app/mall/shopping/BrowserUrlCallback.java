/*
 * Receives the URL from a pay-token request and hands it to the owning FillOrderActivity's post
 * method, wrapped in an OpenWebPageRunnable that opens the page.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.CommonUtil;

class BrowserUrlCallback implements CommonUtil.BrowserUrlListener {
    final PayPasswordClickListener owner;

    BrowserUrlCallback(PayPasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(String url) {
        owner.owner.activity.post(new OpenWebPageRunnable(this, url));
    }

}
