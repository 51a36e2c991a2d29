/*
 * Reloads the selected tab. Index 0 requests the brand list and posts a ZcRefreshTask, and index 1
 * requests the category list. Every click, whatever the index, then calls
 * setContentVisible(false).
 */
package com.weltetia.app.stuan.home;

import android.view.View;

class ZcTabClickListener implements View.OnClickListener {
    ZcTabClickListener(StZCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.selectedIndex == 0) {
            fragment.loadBrandList();
            fragment.postToHandler(new ZcRefreshTask(this));
        } else if (fragment.selectedIndex == 1) {
            fragment.loadCategoryList();
        }
        fragment.setContentVisible(false);
    }

    final StZCFragment fragment;
}
