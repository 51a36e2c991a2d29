/*
 * Sets the prepared adapter on the message list and removes notification 0x10057. Then, if any
 * messages were loaded, it asks the screen to mark them all read.
 */
package com.weltetia.app.mall.personel;

import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.NotificationUtils;

class SetAdapterTask implements Runnable {
    final MessageListResponseListener listener;
    private final MySimpleAdapter adapter;

    SetAdapterTask(MessageListResponseListener listener, MySimpleAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        listener.message.messageListView.setAdapter(adapter);
        NotificationUtils.removeNotify(listener.message, 0x10057);
        // Reads messageItems from the screen when the task runs, so it relies on the response
        // listener having set that field.
        if (listener.message.messageItems != null && listener.message.messageItems.size() > 0) {

            listener.message.markAllMessagesRead(listener.message.messageItems);
        }
    }
}
