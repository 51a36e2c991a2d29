/*
 * Turns the message detail reply into a MessageDetail on MyMessageShow, then posts
 * UpdateMessageDetailViewTask to refresh the screen. The error and ready callbacks do nothing.
 */
package com.weltetia.app.mall.personel;

import com.weltetia.app.mall.entity.MessageDetail;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

class MessageDetailLoadListener implements HttpGroup.OnCommonListener {
    final MyMessageShow outer;

    MessageDetailLoadListener(MyMessageShow outer) {
        this.outer = outer;
    }


    @Override
    public void onEnd(HttpGroup.HttpResponse httpResponse) {
        JSONObjectProxy detailAll = httpResponse.getJSONObject().getJSONObjectOrNull("msgDetail");
        JSONObjectProxy detailOthers = httpResponse.getJSONObject().getJSONObjectOrNull("others");
        // Without "msgDetail", the earlier messageDetail, possibly null, is kept, yet the update
        // task is still posted and copes with a null detail.
        if (detailAll != null) {
            outer.messageDetail = new MessageDetail(detailAll, detailOthers);
        }
        outer.post(new UpdateMessageDetailViewTask(this));
    }

    @Override
    public void onError(HttpGroup.HttpError error) {

    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams param) {

    }

}
