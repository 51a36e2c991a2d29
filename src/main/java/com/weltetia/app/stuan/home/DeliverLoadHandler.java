/*
 * Response handler for the delivery-info request of the soon-detail screen. It shows the
 * activity's loading dialog when the request starts and hides it when it finishes. On failure it
 * calls setLoadingState(true). On success it passes the response's "deliver" text to the fragment
 * on page 0.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

class DeliverLoadHandler extends JsonHttpResponseHandler {

    final STSoonDetailActivity activity;

    DeliverLoadHandler(STSoonDetailActivity stSoonDetailActivity, Activity activity) {
        super(activity);
        this.activity = stSoonDetailActivity;
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        super.onFailure(arg0, arg1);
        activity.setLoadingState(true);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The guard means the dialog is hidden only while it is up; onHttp uses the mirror check,
        // so repeated callbacks don't double-show or double-hide.
        if (activity.loadingDialog.isLoadingShown()) {
            activity.loadingDialog.hideLoading();
        }
    }

    @Override
    public void onHttp() {
        super.onHttp();
        if (!activity.loadingDialog.isLoadingShown()) {
            activity.loadingDialog.showLoading();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            Log.v("STSoonDetailActivity", "mGetDeliverHandler response = " + response.toString());
            try {
                
                String deliver = response.getString("deliver");
                Log.v("STSoonDetailActivity", "deliver = " + deliver);
                // Page 0 may not exist yet, and then the delivery text is dropped.
                STSoonDetailFragment fragment = (STSoonDetailFragment) activity.pagerAdapter.getFragment(0);
                if (fragment != null) {
                	fragment.setInfo(deliver);
                }
            } catch (JSONException e) {
                // A missing or non-string "deliver" key lands here and is only logged; unlike
                // onFailure, it leaves the loading state alone.
                e.printStackTrace();
            }
        }
    }
}
