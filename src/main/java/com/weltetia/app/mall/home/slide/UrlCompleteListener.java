/*
 * Callback passed to InterfaceActivity.requestPayToken. When the url is ready, it posts an
 * OpenWebRunnable through the order loader's activity to open it in WebActivity.
 */
package com.weltetia.app.mall.home.slide;

import com.weltetia.app.mall.utils.CommonUtil;

class UrlCompleteListener implements CommonUtil.BrowserUrlListener {
    final OrderItemClickListener listener;

    UrlCompleteListener(OrderItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(String urlNew) {
        listener.section.activity.post(new OpenWebRunnable(this, urlNew));
    }
}
