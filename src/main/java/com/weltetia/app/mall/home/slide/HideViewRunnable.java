/*
 * Runnable that hides a VirtualOrderListLoader's progressBar with View.GONE, so it also gives up
 * its layout space; ShowViewRunnable shows it again.
 */
package com.weltetia.app.mall.home.slide;

import android.view.View;

class HideViewRunnable implements Runnable {
    final VirtualOrderListLoader section;

    HideViewRunnable(VirtualOrderListLoader section) {
        this.section = section;
    }

    @Override
    public void run() {
        section.progressBar.setVisibility(View.GONE);
    }
}
