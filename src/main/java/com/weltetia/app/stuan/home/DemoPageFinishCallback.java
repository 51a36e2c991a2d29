package com.weltetia.app.stuan.home;

import com.lansabex.HybridWebViewClient;

class DemoPageFinishCallback implements HybridWebViewClient.PageFinishCallback {

    final StDemoFragment fragment;

    DemoPageFinishCallback(StDemoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * zxWrapper must already be set when this runs, because getHtmlUrl is called on it. The zx
     * page asks for its data itself; the hot page gets its first page when it has loaded.
     */
    @Override
    public void callback(String paramString) {
        if (!fragment.zxWrapper.getHtmlUrl().equals(paramString)) {
            fragment.requestSectionPage(fragment.pageIndex);
        }
    }
}
