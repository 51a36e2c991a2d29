/*
 * Handles the second-tab reply for StZCFragment. The "data" array of a successful object is sent
 * to the web wrapper under tag "2", setContentVisible(false) is called and selectedIndex becomes
 * 1. The loader is shown in onHttp and dismissed on success, failure or finish. A failed request
 * also calls setContentVisible(true) and sets selectedIndex to 1.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ZcSecondTabHandler extends JsonHttpResponseHandler {
    ZcSecondTabHandler(StZCFragment fragment, Activity context) {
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
        fragment.selectedIndex = 1;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (fragment.loader.isShowing()) {
            fragment.loader.dismiss();
            // The reset only happens while the loader is still showing. If onFinish follows the
            // other callbacks, success and failure have already dismissed it, so selectedIndex
            // stays 1. A reply without "data" returns before dismissing the loader, so here
            // selectedIndex becomes 0.
            fragment.selectedIndex = 0;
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
                data = jsonObject.getJSONArray("data");
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("StZCFragment", e.getMessage());
                return;
            }
            fragment.webWrapper.sendData2Javascript("2", data.toString());
            fragment.setContentVisible(false);
            fragment.selectedIndex = 1;
            if (fragment.loader.isShowing()) {
                fragment.loader.dismiss();
            }
        }
    }

    final StZCFragment fragment;
}
