/*
 * Handles the first-tab reply for StZCFragment. The "data" array of a successful object is sent to
 * the web wrapper under tag "1", setContentVisible(false) is called and selectedIndex is reset to
 * 0. The loader is shown in onHttp and dismissed on finish or failure. A failed request also calls
 * setContentVisible(true) and sets selectedIndex to 0.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ZcFirstTabHandler extends JsonHttpResponseHandler {
    ZcFirstTabHandler(StZCFragment fragment, Activity context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        fragment.setContentVisible(true);
        Log.d("StZCFragment", "===== onFailure ======");
        if (fragment.loader != null && fragment.loader.isShowing()) {
            fragment.loader.dismiss();
        }
        fragment.selectedIndex = 0;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (fragment.loader.isShowing()) {
            fragment.loader.dismiss();
        }
    }

    @Override
    public void onHttp() {
        super.onHttp();
        if (!fragment.loader.isShowing()) {
            fragment.loader.show();
        }
    }

    @Override
    public void onSuccess(JSONArray jsonArray) {
        super.onSuccess(jsonArray);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        super.onSuccess(jsonObject);
        if (jsonObject != null) {
            JSONArray data;
            try {
                // Without a "data" array the method logs and returns, leaving content visibility
                // and selectedIndex untouched.
                data = jsonObject.getJSONArray("data");
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("StZCFragment", e.getMessage());
                return;
            }
            Log.d("StZCFragment", data.toString());

            fragment.webWrapper.sendData2Javascript("1", data.toString());
            fragment.setContentVisible(false);
            fragment.selectedIndex = 0;
        }
    }

    final StZCFragment fragment;
}
