/*
 * Runs through the adapter's handler after a page arrives. It keeps the footer only while more
 * rows remain, reattaches the adapter so the list rebuilds, then scrolls back to the first row
 * that was visible before the load.
 */
package com.weltetia.app.stuan.home;

class EndlessRefreshRunnable implements Runnable {

    final EndlessResponseHandler handler;

    EndlessRefreshRunnable(EndlessResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.adapter.totalCount > handler.adapter.getCount()) {
            handler.adapter.addFooter();
        } else {
            handler.adapter.removeFooter();
        }
        if (handler.adapter.listView != null) {
            handler.adapter.listView.setAdapter(handler.adapter);
        }
        // -1 means no scroll has been seen since the last reset, so the position is left alone.
        if (handler.adapter.firstVisibleIndex != -1) {
            if (handler.adapter.listView != null) {
                handler.adapter.listView.setSelection(handler.adapter.firstVisibleIndex);
            }
        }
    }
}
