/*
 * Consumes every long click by returning true, so the view's default long-click handling never
 * runs.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

class ZcLongClickListener implements View.OnLongClickListener {
    ZcLongClickListener(StZCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

    final StZCFragment fragment;
}
