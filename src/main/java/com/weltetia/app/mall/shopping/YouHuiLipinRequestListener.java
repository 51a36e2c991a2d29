/*
 * Relays the lifecycle of an HTTP request to EditYouHuiLipinActivity. Start, progress and errors
 * are only logged when Log.D is on. The finished response goes to analyData together with
 * requestTag, which lets analyData tell apart the requests that share this listener type.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

/**
 * 优惠礼品接口的请求监听
 */
class YouHuiLipinRequestListener implements HttpGroup.CustomOnAllListener {
    final EditYouHuiLipinActivity activity;
    /**
     * Set at construction and passed unchanged to analyData.
     */
    private final String requestTag;

    YouHuiLipinRequestListener(EditYouHuiLipinActivity activity,
                               String requestTag) {
        this.activity = activity;
        this.requestTag = requestTag;
    }

    @Override
    public void onStart() {
        if (Log.D) {
            Log.d(activity.TAG, "setUpConnAndGetData()-start");
        }
    }

    @Override
    public void onProgress(int total, int current) {

        if (Log.D) {
            Log.d(activity.TAG, "max -->> " + total);
        }
        if (Log.D) {
            Log.d(activity.TAG, "progress -->> " + current);
        }
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse httpResponse) {
        activity.analyData(httpResponse, requestTag);
    }

    @Override
    public void onError(HttpGroup.HttpError error) {
        // The error is not passed to the activity, so this listener never calls analyData for a
        // failed request.
        if (Log.D) {
            Log.d(activity.TAG, "error -->> " + error);
        }
    }
}
