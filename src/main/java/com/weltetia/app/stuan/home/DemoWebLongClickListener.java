/*
 * Swallows long presses: onLongClick always returns true, so the framework treats each one as
 * handled.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

class DemoWebLongClickListener implements View.OnLongClickListener {

    final StDemoFragment fragment;

    DemoWebLongClickListener(StDemoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View paramView) {
        return true;
    }
}
