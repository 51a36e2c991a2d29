/*
 * Opens the tapped message: it takes the item from the list adapter, posts a MarkReadTask to clear
 * its unread flag, and starts MyMessageShow in the frame with the item passed as the "listItem"
 * extra.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.MessageListItem;
import com.weltetia.app.stmall.R;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MyWebMessage message;

    MessageItemClickListener(MyWebMessage message) {
        this.message = message;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        Intent intent = new Intent();

        MessageListItem messageItem = (MessageListItem) ((Adapter) parent.getAdapter()).getItem(position);

        // A null item at that position does nothing: no read marking happens and no screen opens.
        if (messageItem != null) {
            View newFlag = itemView.findViewById(R.id.new_msg_flag);
            message.post(new MarkReadTask(this, messageItem, newFlag));
            intent.putExtra("listItem", messageItem);
            intent.setClass(message.getApplicationContext(), MyMessageShow.class);
            message.startActivityInFrame(intent);
        }
    }
}
