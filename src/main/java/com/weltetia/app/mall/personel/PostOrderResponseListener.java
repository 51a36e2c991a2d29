/*
 * Handles the order submit response. If submitInfo contains the localized success text, it posts
 * PostOrderSuccessTask and sets RESULT_OK. Any other outcome sets the confirm button clickable and
 * shows a message, so the user can submit again.
 */
package com.weltetia.app.mall.personel;

import android.app.Activity;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.stmall.R;

class PostOrderResponseListener implements HttpGroup.OnAllListener {
    final MyOrderPostPayConfirm confirm;

    PostOrderResponseListener(MyOrderPostPayConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse response) {
        JSONObjectProxy jsonObjectProxy = response.getJSONObject();
        String submitInfo = jsonObjectProxy.getStringOrNull("submitInfo");
        // submitInfo must be longer than one character to count as a server message; null, empty
        // or single-character values fall back to the generic failure text.
        if (submitInfo != null && submitInfo.length() > 1) {
            // Success is judged by a substring match against R.string.success, so any message that
            // contains that text counts.
            if (submitInfo.contains(confirm.getString(R.string.success))) {
                confirm.post(new PostOrderSuccessTask(this, submitInfo));
                confirm.setResult(Activity.RESULT_OK);
            } else {
                confirm.confirmButton.setClickable(true);
                confirm.showMessage(submitInfo);
            }
        } else {
            confirm.confirmButton.setClickable(true);
            confirm.showMessage(confirm.getString(R.string.operation_fail));
        }
    }

    @Override
    public void onError(HttpGroup.HttpError error) {
        confirm.confirmButton.setClickable(true);
        confirm.showMessage(confirm.getString(R.string.operation_fail));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int total, int loaded) {

    }
}
