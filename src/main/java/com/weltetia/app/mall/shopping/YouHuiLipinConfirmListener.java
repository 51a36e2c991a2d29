/*
 * OK button of the coupon page. The activity commits its selection, then the shared static coupon
 * JSON objects and the two coupon arrays are replaced with empty ones, and the activity finishes
 * with result 5.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠礼品页面确定按钮监听 runs on UI
 */
class YouHuiLipinConfirmListener implements View.OnClickListener {
    final EditYouHuiLipinActivity activity;

    YouHuiLipinConfirmListener(EditYouHuiLipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // commitSelection runs before the static data is reset, so it still sees the loaded
        // coupons.
        activity.commitSelection();
        // 清空内存中的优惠券信息
        EditYouHuiLipinActivity.couponsJson = null;
        EditYouHuiLipinActivity.couponsJson = new JSONObject();
        EditYouHuiLipinActivity.selectedCouponsJson = null;
        EditYouHuiLipinActivity.selectedCouponsJson = new JSONObject();

        // 清空内存中的京券和东券列表
        EditYouHuiLipinActivity.jingCoupons = null;
        EditYouHuiLipinActivity.jingCoupons = new JSONArray();
        EditYouHuiLipinActivity.dongCoupons = null;
        EditYouHuiLipinActivity.dongCoupons = new JSONArray();

        // 返回上级页面
        activity.setResult(5);
        activity.finish();
    }

}
