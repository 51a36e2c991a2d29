/*
 * Handles the reply for one page of StDemoFragment's hot list. It shows the loading dialog while
 * the request runs and hides it afterwards. It reads data.wareInfoList from the JSON object reply
 * and sends that list's text to hotWrapper, with a flag chosen by the list size and by
 * fragment.pageIndex. A missing or malformed field sets the fragment's loading state to true.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HotListResponseHandler extends JsonHttpResponseHandler {

    final StDemoFragment fragment;

    HotListResponseHandler(StDemoFragment fragment, Activity activity) {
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

    public void onFinish() {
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

    public void onSuccess(JSONArray paramJSONArray) {
        super.onSuccess(paramJSONArray);
    }

    public void onSuccess(JSONObject paramJSONObject) {
        super.onSuccess(paramJSONObject);
        // The reply is logged before any check, so this path expects a non-null object.
        Log.d("StDemoFragment", paramJSONObject.toString());
        JSONObject localJSONObject;
        try {
            localJSONObject = paramJSONObject.getJSONObject("data");
        } catch (JSONException e) {
            fragment.setLoadingState(true);
            e.printStackTrace();
            return;
        }
        if (localJSONObject == null) {
            fragment.setLoadingState(true);
        } else {
            JSONArray array = null;
            try {
                // Each branch that cannot read the list sets the loading state true and returns
                // without sending anything to the page.
                array = localJSONObject.getJSONArray("wareInfoList");
            } catch (JSONException ex) {
                Log.e("StDemoFragment", "hot json解析失败", ex);
                fragment.setLoadingState(true);
                return;
            }
            int len = array.length();
            // fewer than a full page means there is nothing more to load
            if (len < 16 || len == 0) {
                fragment.hotWrapper.sendData2Javascript("-1", array.toString());
            } else {
                if (fragment.pageIndex == 1) {
                    fragment.hotWrapper.sendData2Javascript("1", array.toString());
                } else {
                    fragment.hotWrapper.sendData2Javascript("0", array.toString());
                }
                fragment.setLoadingState(false);
            }
        }
    }
}
