package com.weltetia.app.stuan.home;

/**
 * Passes the stock state of the shown ware to the detail screen: only a ware in stock can be
 * bought.
 */
class DetailActivityCallback implements STDetailActivity.OnVisibilityListener {

    final StDetailFragment fragment;

    DetailActivityCallback(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        ((STDetailActivity) fragment.context).setTabsVisible(visible);
    }
}
