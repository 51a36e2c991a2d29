/*
 * Handles the product-detail response on the soon-detail screen. It parses the response into a
 * ProductInfo and caches it by ware id. It then fills the fragment on page 0 with the detail, the
 * current TeamInfo from goodsList and a Product built from timeOffset and the ware name, and
 * starts the countdown timer. The loading dialog covers the request, and a failure calls
 * setLoadingState(true).
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stuan.model.ProductInfo;
import com.weltetia.app.stuan.model.TeamInfo;

import org.json.JSONException;
import org.json.JSONObject;

class SoonDetailLoadHandler extends JsonHttpResponseHandler {
   
    final STSoonDetailActivity activity;

    SoonDetailLoadHandler(STSoonDetailActivity stSoonDetailActivity, Activity activity) {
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
        if (!activity.loadingDialog.isLoadingShown()) {
            activity.loadingDialog.showLoading();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            Log.v("STSoonDetailActivity", "mGetDetailHandler response = " + response.toString());
            try {
                ProductInfo productInfo = new ProductInfo();
                productInfo.parseJson(response);
                // Only the first ProductInfo per ware id is cached; a later response for the same
                // id does not replace it, though it is still bound below.
                if (!activity.detailCache.containsKey(productInfo.getWareId())) {
                    activity.detailCache.put(productInfo.getWareId(), productInfo);
                }

                STSoonDetailFragment fragment = (STSoonDetailFragment) activity.pagerAdapter.getFragment(0);
                // With no fragment on page 0, nothing is bound and the countdown timer is not
                // started.
                if (fragment != null) {
                    fragment.bindDetail(productInfo);
                    fragment.bindProduct((TeamInfo) activity.goodsList.get(activity.currentIndex));
                    activity.countDownTimer.start();
                    fragment.setWareId(activity.timeOffset);
                    Product product = new Product();
                    product.setId(Long.valueOf(activity.timeOffset));
                    product.setName(productInfo.getWareName());
                    fragment.setProduct(product);
                }
            } catch (JSONException e) {
                // A parse failure is only logged and leaves the loading state alone.
                e.printStackTrace();
            }
        }
    }
}
