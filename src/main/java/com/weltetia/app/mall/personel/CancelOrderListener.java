/*
 * Handles the response of an order request. onEnd works out a success flag and a message from the
 * JSON and posts a result dialog; onError posts a generic failure dialog; onReady does nothing.
 * Both dialogs are built on the one builder passed in.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.stmall.R;

class CancelOrderListener implements HttpGroup.OnCommonListener {
    CancelOrderListener(MyOrderDetailActivity activity, AlertDialog.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }
    final MyOrderDetailActivity activity;
    private final AlertDialog.Builder builder;
    /*
     * (non-Javadoc)
     * 
     * @see HttpGroup.OnCommonListener#onEnd(HttpGroup.HttpResponse)
     */
    public void onEnd(HttpGroup.HttpResponse response) {
        JSONObjectProxy jsonObject = response.getJSONObject();
        Boolean success = jsonObject.getBooleanOrNull("flag");
        String info = jsonObject.getStringOrNull("message");
        // When "flag" yields null, success falls back to whether "message" contains the localized
        // success string. For example, no flag and a message containing that text gives true,
        // while a null message gives false.
        if (success == null) {
            if (info != null && info.contains(activity.getString(R.string.success))) {
                success = true;
            } else {
                success = false;
            }
        }
        
        // success is never null past this point, and ResultClickListener relies on that when it
        // unboxes it.
        activity.post(new ResultDialogRunnable(this, builder, info, success));
    }

    /*
     * (non-Javadoc)
     * 
     * @see HttpGroup.OnCommonListener#onError(HttpGroup.HttpError)
     */
    public void onError(HttpGroup.HttpError error) {
        // No response body is read on error. The error dialog makes the action button clickable
        // again so the user can retry.
        activity.post(new ErrorDialogRunnable(this, builder));
    }

    /*
     * (non-Javadoc)
     * 
     * @see HttpGroup.OnCommonListener#onReady(HttpGroup.HttpSettingParams)
     */
    public void onReady(HttpGroup.HttpSettingParams param) {
    }

}
