/*
 * Handles the JSON reply to a product detail request for STDetailActivity, working directly on
 * that activity's loadingDialog, skuCache, pagerAdapter and goods fields. The dialog is shown in
 * onHttp and dismissed in onFinish, and each step first checks isShowing. A successful body
 * becomes a ProductInfo that is cached and passed to the pager's first fragment. A failed request
 * calls setFragmentVisible(true).
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stuan.model.ProductInfo;

import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseHandler extends JsonHttpResponseHandler {
    DetailResponseHandler(STDetailActivity activity, Activity mActivity) {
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
        if (!activity.loadingDialog.isShowing())
            activity.loadingDialog.show();
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        if (jsonobject != null) {
            Log.v("STDetailActivity", "mGetDetailHandler response = " + jsonobject.toString());
            try  {
                ProductInfo product = new ProductInfo();
                product.parseJson(jsonobject);

                // Only the first ProductInfo for a ware id is cached; a later reply with the same
                // id leaves the old entry in place.
                if (!activity.skuCache.containsKey(product.getWareId()))
                    activity.skuCache.put(product.getWareId(), product);

                // If no fragment exists at position 0 yet, the product is only cached.
                StDetailFragment fragment = (StDetailFragment) activity.pagerAdapter.getFragment(0);
                if(fragment!=null) {
                    fragment.onHeaderLoaded(product);
                    fragment.onDetailLoaded(activity.goods);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    final STDetailActivity activity;
}
