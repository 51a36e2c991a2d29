/*
 * Posted after a first-tab reload to clear the fragment's tab selection through
 * setTabSelected(false).
 */
package com.weltetia.app.stuan.home;

class ZcRefreshTask implements Runnable {
    ZcRefreshTask(ZcTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.setTabSelected(false);
    }

    final ZcTabClickListener listener;
}
