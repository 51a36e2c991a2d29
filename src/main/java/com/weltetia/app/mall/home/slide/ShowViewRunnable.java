/*
 * Runnable that makes a VirtualOrderListLoader's progressBar visible; HideViewRunnable sets it
 * back to View.GONE.
 */
package com.weltetia.app.mall.home.slide;

import android.view.View;

class ShowViewRunnable implements Runnable {
    final VirtualOrderListLoader section;

    ShowViewRunnable(VirtualOrderListLoader section) {
        this.section = section;
    }

    @Override
    public void run() {
        section.progressBar.setVisibility(View.VISIBLE);
    }
}
