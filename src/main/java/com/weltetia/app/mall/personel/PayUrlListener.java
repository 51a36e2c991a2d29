/*
 * Receives the URL produced by the "pay" request that OrderActionHandler.startOnlinePay sends,
 * then hands it to an OpenWebUrlRunnable posted through the handler's activity.
 */
package com.weltetia.app.mall.personel;

import com.weltetia.app.mall.utils.CommonUtil;

class PayUrlListener implements CommonUtil.BrowserUrlListener {
    final OrderActionHandler owner;

    PayUrlListener(OrderActionHandler owner) {
        this.owner = owner;
    }

    public void onComplete(String url) {
        owner.activity.post(new OpenWebUrlRunnable(this, url));
    }

}
