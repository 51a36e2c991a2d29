package com.weltetia.app.stuan.home;

import com.lansabex.HybridWebViewClient;

class DemoPageFinishCallback implements HybridWebViewClient.PageFinishCallback {

    final StDemoFragment fragment;

    DemoPageFinishCallback(StDemoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * zxWrapper must already be set when this runs, because getHtmlUrl is called on it.
     */
    @Override
    public void callback(String paramString) {
        fragment.zxWrapper.getHtmlUrl().equals(paramString);
    }
}
