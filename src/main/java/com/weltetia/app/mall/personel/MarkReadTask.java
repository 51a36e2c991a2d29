/*
 * Marks one message as read in the list. If it is still unread, it hides the row's new-message
 * flag and sets the item's read status to 1; items already read are left alone.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

import com.weltetia.app.mall.entity.MessageListItem;

class MarkReadTask implements Runnable {
    final MessageItemClickListener clickListener;
    private final MessageListItem item;
    private final View newFlag;

    MarkReadTask(MessageItemClickListener clickListener, MessageListItem item, View newFlag) {
        this.clickListener = clickListener;
        this.item = item;
        this.newFlag = newFlag;
    }

    @Override
    public void run() {
        if (item.isUnread()) {
            newFlag.setVisibility(View.GONE);
            item.setReadStatus(Integer.valueOf(1));
        }
    }
}
