/*
 * Handles the message list response by parsing msgList into message.messageItems. When there is at
 * least one item, it records the read time and posts a SetAdapterTask with a new adapter;
 * otherwise it posts a ShowEmptyViewTask for the no-data text. Errors and the ready callback do
 * nothing.
 */
package com.weltetia.app.mall.personel;

import android.widget.TextView;

import com.weltetia.app.mall.entity.MessageListItem;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.stmall.R;

class MessageListResponseListener implements HttpGroup.OnCommonListener {
    final MyWebMessage message;

    MessageListResponseListener(MyWebMessage message) {
        this.message = message;
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse response) {
        JSONObjectProxy jsonObjectProxy = response.getJSONObject();
        // Each response replaces messageItems, and SetAdapterTask reads the field again when it
        // runs, so it must be set before that task is posted.
        message.messageItems = MessageListItem.parseList(jsonObjectProxy.getJSONArrayOrNull("msgList"));
        if (message.messageItems != null && message.messageItems.size() > 0) {
            // Saves the current time in milliseconds as a string under "lasteMessageReadeTime",
            // and only when the list is non-empty.
            message.putStringToPreference("lasteMessageReadeTime", System.currentTimeMillis() + "");
            MessageListAdapter messageAdapter = new MessageListAdapter(this, message, message.messageItems,
                    R.layout.message_item, new String[]{"content", "title"},
                    new int[]{R.id.message_body, R.id.message_type_Text});
            message.post(new SetAdapterTask(this, messageAdapter));
        } else {
            TextView myMessageNodDataText = (TextView) message.findViewById(R.id.my_web_message_no_data);
            message.post(new ShowEmptyViewTask(this, myMessageNodDataText));
        }
    }

    @Override
    public void onError(HttpGroup.HttpError error) {

    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }
}
