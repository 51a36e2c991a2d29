/*
 * Handles the SKU list reply for STDetailActivity. It refills the activity's skuIds with the skuId
 * of each object in the "skus" array and makes the first one the activity's skuId. It then hands
 * goods and skuIds to the pager's first fragment. A failed request, a missing or malformed array,
 * or an empty list each call setFragmentVisible(true). Unlike the detail handler, it does not show
 * the loading dialog when the request starts, but it still dismisses the dialog in onFinish.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SkuResponseHandler extends JsonHttpResponseHandler {
    SkuResponseHandler(STDetailActivity activity, Activity mActivity) {
        super(mActivity);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        activity.setFragmentVisible(true);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
    }

    @Override
    public void onHttp() {
        super.onHttp();
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        if (jsonobject != null) {
            // Cleared before parsing, so a reply that fails partway through the array leaves only
            // the ids read before the failure.
            activity.skuIds.clear();
            Log.v("STDetailActivity", "mGetSKUHandler response = " + jsonobject.toString());
            try {
                JSONArray skuArray = jsonobject.getJSONArray("skus");
                int skucount = skuArray.length();
                JSONObject skuObject = null;
                for (int i = 0; i < skucount; i++) {
                    skuObject = skuArray.getJSONObject(i);
                    Long skuId = skuObject.getLong("skuId");
                    activity.skuIds.add(skuId);
                }
                // The first entry of "skus" becomes the current skuId; with none, the error view shows.
                if (activity.skuIds.isEmpty()) {
                    activity.setFragmentVisible(true);
                    return;
                }
                activity.skuId = activity.skuIds.get(0);

                StDetailFragment fragment = (StDetailFragment) activity.pagerAdapter.getFragment(0);
                if(fragment!=null)
                    fragment.onDataLoaded(activity.goods, activity.skuIds);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.setFragmentVisible(true);
            }
        }
    }
    final STDetailActivity activity;
}
