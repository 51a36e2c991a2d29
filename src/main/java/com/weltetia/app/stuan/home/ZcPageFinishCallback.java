/*
 * Starts the brand list request when the web view finishes loading exactly the wrapper's own HTML
 * URL. A page finishing at any other URL string is ignored.
 */
package com.weltetia.app.stuan.home;

import com.lansabex.HybridWebViewClient;
import com.weltetia.app.mall.utils.Log;

class ZcPageFinishCallback implements HybridWebViewClient.PageFinishCallback {
    ZcPageFinishCallback(StZCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(String url) {
        if (fragment.webWrapper.getHtmlUrl().equals(url)) {
            Log.d("StZCFragment", "finish url:  " + url);
            fragment.loadBrandList();
        }
    }

    final StZCFragment fragment;
}
