/*
 * Handles StDemoFragment's request for the zx page's data. While the request runs the loading
 * dialog is shown, and it is dismissed when the request ends or fails. A JSON object reply that
 * holds a "data" array has that array's text sent to zxWrapper with the flag "1", and the loading
 * state is then set false.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonDataResponseHandler extends JsonHttpResponseHandler {

    final StDemoFragment fragment;

    JsonDataResponseHandler(StDemoFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    public void onFailure(Throwable paramThrowable, String paramString) {
        super.onFailure(paramThrowable, paramString);
        fragment.setLoadingState(true);
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
    }

    public void onFinish() {
        super.onFinish();
        // onHttp and onFinish use loadingDialog without a null check, so the fragment must create
        // it before it issues the request.
        if (fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
    }

    @Override public void onHttp() {
        super.onHttp();
        if (!fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.show();
        }
    }

    public void onSuccess(JSONArray paramJSONArray) {
        super.onSuccess(paramJSONArray);
    }

    public void onSuccess(JSONObject paramJSONObject) {
        super.onSuccess(paramJSONObject);
        // A null reply, or one without "data", changes nothing: no data is sent and the loading
        // state stays as it was.
        if (paramJSONObject != null && paramJSONObject.has("data")) {
            JSONArray localJSONArray = null;
            try {
                localJSONArray = paramJSONObject.getJSONArray("data");
                Log.d("StDemoFragment", "json : " + localJSONArray.toString());
                fragment.zxWrapper.sendData2Javascript("1", localJSONArray.toString());
                fragment.setLoadingState(false);
            } catch (JSONException e) {
                fragment.setLoadingState(true);
                e.printStackTrace();
            }
        }
    }
}
