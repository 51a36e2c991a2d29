/*
 * Handles the SKU lookup on the soon-detail screen and starts the next loads. The first SKU's
 * skuId is stored in activity.timeOffset. The reminder checkbox is then set by whether that id has
 * a saved alarm entry. Finally the product-detail and delivery requests are sent with that id.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

class SkuLoadHandler extends JsonHttpResponseHandler {
    final STSoonDetailActivity activity;

    SkuLoadHandler(STSoonDetailActivity stSoonDetailActivity, Activity activity) {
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
        if (activity.loadingDialog.isLoadingShown()) {
            activity.loadingDialog.hideLoading();
        }
    }

    @Override
    public void onHttp() {
        super.onHttp();
        // The dialog is shown by posting to activity.handler, so it runs on that handler's thread
        // rather than inside this callback.
        activity.handler.post(new SkuCheckRunnable(this));
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            Log.v("STSoonDetailActivity", "mGetSKUHandler response = " + response.toString());
            try {
                // An empty or missing skus array throws here and goes to the outer catch, so no
                // detail or delivery request is sent.
                JSONObject jSONObject = response.getJSONArray("skus").getJSONObject(0);
                activity.timeOffset = jSONObject.getLong("skuId");
                
                SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("alarm", Context.MODE_PRIVATE);
                String alarmJsonString = preferences.getString("shared_str", "{}");
                try
                {
                	JSONObject alarmJson = new JSONObject(alarmJsonString);
                	// Saved reminders are one JSON object keyed by SKU id string, the same map
                	// AlarmHelper.setAlarm writes.
                	if (alarmJson.has(String.valueOf(activity.timeOffset)))
                	{
                	    activity.tipCheckBox.setChecked(true);
                	}
                	else
                	{
                		activity.tipCheckBox.setChecked(false);
                	}
                }
                catch (JSONException e) {
					// If the stored JSON cannot be parsed, the checkbox keeps its state and the
					// requests below still go out.
					e.printStackTrace();
				}

                activity.requestProductDetail(activity.timeOffset);
                activity.requestDeliverInfo(activity.timeOffset);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.setLoadingState(true);
            }
        }
    }
}
