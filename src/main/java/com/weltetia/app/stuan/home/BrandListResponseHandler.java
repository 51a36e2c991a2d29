/*
 * Handles the reply to a request made by StDemoFragment. It keeps the fragment's loading dialog
 * shown while the request runs and dismisses it once the request ends. From a JSON object reply it
 * pulls the "data" array and hands its text to zxWrapper with the flag "2". Every failure path
 * sets the fragment's loading state to true, and forwarding the data sets it to false.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BrandListResponseHandler extends JsonHttpResponseHandler {

    final StDemoFragment fragment;

    BrandListResponseHandler(StDemoFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    public void onFailure(Throwable paramThrowable, String paramString) {
        super.onFailure(paramThrowable, paramString);
        fragment.setLoadingState(true);
        Log.d("StDemoFragment", "===== onFailure ======");
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
    }

    @Override public void onFinish() {
        super.onFinish();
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

    @Override public void onSuccess(JSONArray paramJSONArray) {
        super.onSuccess(paramJSONArray);
    }

    @Override public void onSuccess(JSONObject paramJSONObject) {
        super.onSuccess(paramJSONObject);
        if (paramJSONObject != null) {
            JSONArray localJSONArray = null;
            try {
                // getJSONArray throws when "data" is missing or is not an array; the catch logs
                // it, sets the loading state true and returns before anything reaches the page.
                localJSONArray = paramJSONObject.getJSONArray("data");
            } catch (JSONException ex) {
                Log.e("StDemoFragment", "zx json解析失败", ex);
                fragment.setLoadingState(true);
                return;
            }
            Log.d("StDemoFragment", "brand " + localJSONArray.toString());
            fragment.zxWrapper.sendData2Javascript("2", localJSONArray.toString());
            fragment.setLoadingState(false);
        } else {
            // A null reply is treated like a failure.
            fragment.setLoadingState(true);
        }
    }
}
