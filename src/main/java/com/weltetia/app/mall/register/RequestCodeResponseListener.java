/*
 * Handles the reply to the verification-code request: a reply containing randomPwd posts the
 * countdown start to the activity, while a missing field or a JSONException shows an error
 * instead. Only onEnd acts; onError just logs, and the progress and start callbacks are empty. All
 * view changes go through activity.post with runnables that keep a reference to this listener.
 */
package com.weltetia.app.mall.register;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONException;

class RequestCodeResponseListener implements HttpGroup.OnAllListener {
    
    final RequestCodeClickListener clickListener;
    
    RequestCodeResponseListener(RequestCodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse response) {
        int code = response.getCode();
        JSONObjectProxy jsonObjectProxy = response.getJSONObject();
        boolean isError = false;
        if (Log.I) {
            System.out.println(jsonObjectProxy.toString());
        }
        String random = "";
        String message = "";
        try {
            // A reply without randomPwd counts as a failure, so random stays empty and the
            // countdown is posted only when the field was present.
            if (!jsonObjectProxy.has("randomPwd")) {
                isError = true;
            } else {
                random = (String) jsonObjectProxy.get("randomPwd");
            }
            if (!isError) {
                clickListener.activity.post(new StartCountdownRunnable(this));
            }
            System.out.println("random" + random);
        } catch (JSONException e) {
            isError = true;
            e.printStackTrace();
        }
        if (isError) {
            try {
                // The server's message field is preferred; if reading it throws JSONException, a
                // fixed fallback text is shown instead.
                message = (String) jsonObjectProxy.get("message");
            } catch (JSONException e) {
                e.printStackTrace();
                message = "获取验证密码失败";
            }
            
            clickListener.activity.showError(message);
            // The match is case-sensitive: only a lowercase "ip" substring in the message also
            // disables the resend button.
            if (message.contains("ip")) {
                clickListener.activity.post(new DisableResendRunnable(this));
            }
        }
    }

    @Override
    public void onError(HttpGroup.HttpError err) {
        if (Log.I) {
            Log.i("error", "register on error");
        }
    }

    @Override
    public void onProgress(int current, int total) {
    }

    @Override
    public void onStart() {
    }

}
