/*
 * Switches the message screen to its empty state when run: it makes the given no-data text visible
 * and hides the message list with GONE, so the list takes no space.
 */
package com.weltetia.app.mall.personel;

import android.view.View;
import android.widget.TextView;

class ShowEmptyViewTask implements Runnable {
    final MessageListResponseListener listener;
    private final TextView emptyView;

    ShowEmptyViewTask(MessageListResponseListener listener, TextView emptyView) {
        this.listener = listener;
        this.emptyView = emptyView;
    }

    @Override
    public void run() {
        emptyView.setVisibility(View.VISIBLE);
        listener.message.messageListView.setVisibility(View.GONE);
    }
}
