/*
 * When the message-save request ends, passes the list given at construction to
 * MessageReadReporter.markRead, but only if the list holds at least one element. Errors and the
 * ready callback do nothing, so a failed request marks nothing.
 */
package com.weltetia.app.mall.personel;

import com.weltetia.app.mall.db.message.MessageReadReporter;
import com.weltetia.app.mall.utils.HttpGroup;

import java.util.ArrayList;

class SaveMessagesListener implements HttpGroup.OnCommonListener {
    final MyWebMessage message;
    private final ArrayList list;

    SaveMessagesListener(MyWebMessage message, ArrayList list) {
        this.message = message;
        this.list = list;
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse response) {
        if (list.size() > 0) {
            MessageReadReporter.markRead(list);
        }
    }

    @Override
    public void onError(HttpGroup.HttpError error) {
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }
}
