/*
 * Retries the load for the tab TabClickListener made active: tab 0 requests the categories and the
 * item list, any other tab requests the section page at the current pageIndex, and then
 * setLoadingState(false) runs.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

/** Retry: the active page's data load again. */
class RefreshClickListener implements View.OnClickListener {

    final StDemoFragment fragment;

    RefreshClickListener(StDemoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.activeTab == 0) {
            fragment.requestCategories();
            fragment.requestItemList();
        } else {
            fragment.requestSectionPage(fragment.pageIndex);
        }
        fragment.setLoadingState(false);
    }
}
