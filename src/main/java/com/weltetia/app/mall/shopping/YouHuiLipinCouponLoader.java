/*
 * Splits the "Coupons" array of the shared couponsJson into jingCoupons (CouponType 0) and
 * dongCoupons (CouponType 1), then updates the activity's two coupon areas. For each type with its
 * use flag set, an empty array shows the "none available" text, and a non-empty array clears
 * EasyBuyState flags and builds the list. With the flag off, showCouponList draws the area from
 * the activity's own data. An empty Coupons array shows both empty texts, and JSON errors are only
 * logged.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.widget.TextView;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 将优惠券按类型分为京券和东券，并刷新界面
 */
class YouHuiLipinCouponLoader implements Runnable {
    final EditYouHuiLipinActivity activity;

    YouHuiLipinCouponLoader(EditYouHuiLipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // getJSONArray throws JSONException when "Coupons" is missing or is not an array; the
            // catch below only logs, so the views stay as they were.
            if (EditYouHuiLipinActivity.couponsJson != null
                    && EditYouHuiLipinActivity.couponsJson.toString() != "null") {
                // 获得优惠券列表
                JSONArray itemList = EditYouHuiLipinActivity.couponsJson
                        .getJSONArray("Coupons");

                if (itemList != null && itemList.toString() != "null"
                        && itemList.length() > 0) {
                    // put appends to the static arrays, so a second run without a reset lists each
                    // coupon twice; YouHuiLipinConfirmListener resets them on OK. Items with any
                    // other CouponType are dropped.
                    for (int i = 0; i < itemList.length(); i++) {
                        // 京券
                        if (itemList.getJSONObject(i).getInt("CouponType") == 0) {
                            EditYouHuiLipinActivity.jingCoupons.put(itemList
                                    .getJSONObject(i));
                        }
                        // 东券
                        else if (itemList.getJSONObject(i).getInt("CouponType") == 1) {
                            EditYouHuiLipinActivity.dongCoupons.put(itemList
                                    .getJSONObject(i));
                        }
                    }
                    // useJingCoupon chooses between building the list from jingCoupons and drawing
                    // it with showCouponList from jingCouponData.
                    if (activity.useJingCoupon) {
                        if (EditYouHuiLipinActivity.jingCoupons == null
                                || EditYouHuiLipinActivity.jingCoupons.toString() == "null"
                                || EditYouHuiLipinActivity.jingCoupons.length() <= 0) {
                            activity.noJingText.setText("没有可用的京券");
                            activity.noJingText.setVisibility(View.VISIBLE);
                            activity.jingCouponView.setVisibility(View.GONE);
                        } else {
                            // 如果京券不为空，则将全局参数重置，并初始化页面
                            EasyBuyState.pendingOrder = false;
                            // This branch clears pendingOrder and loaded, while the dong branch
                            // below clears needReload and loaded.
                            EasyBuyState.loaded = false;
                            activity.noJingText.setVisibility(View.GONE);
                            // 初始化京券列表
                            activity.initJingCouponList();
                        }
                    } else {
                        // 京券
                        activity.showCouponList(activity.jingCouponView, activity.noJingText,
                                activity.jingCouponData);
                    }
                    if (activity.useDongCoupon) {
                        if (EditYouHuiLipinActivity.dongCoupons == null
                                || EditYouHuiLipinActivity.dongCoupons.toString() == "null"
                                || EditYouHuiLipinActivity.dongCoupons.length() <= 0) {
                            activity.noDongText.setVisibility(View.VISIBLE);
                            activity.dongCouponView.setVisibility(View.GONE);
                            activity.noDongText.setText("没有可用的东券");
                        } else {
                            // 如果东券不为空，则将全局参数重置，并初始化页面
                            EasyBuyState.needReload = false;
                            EasyBuyState.loaded = false;
                            // noDongText is fetched again by the id no_dong before it is hidden.
                            activity.noDongText = ((TextView) activity.findViewById(R.id.no_dong));
                            activity.noDongText.setVisibility(View.GONE);
                            // Unlike the jing branch, this branch also makes its list view visible
                            // here.
                            activity.dongCouponView.setVisibility(View.VISIBLE);
                            // 初始化东券列表
                            activity.initDongCouponList();
                        }
                    } else {
                        // 东券
                        activity.showCouponList(activity.dongCouponView, activity.noDongText,
                                activity.dongCouponData);
                    }
                } else {
                    // Reached when Coupons is empty: both areas show their empty texts and hide
                    // their lists.
                    activity.noJingText.setText("没有可用的京券");
                    activity.noJingText.setVisibility(View.VISIBLE);
                    activity.jingCouponView.setVisibility(View.GONE);
                    activity.noDongText.setVisibility(View.VISIBLE);
                    activity.noDongText.setText("没有可用的东券");
                    activity.dongCouponView.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            // Only logged, so any views set before the error keep their state.
            if (Log.D) {
                Log.d(activity.TAG, e.getMessage());
            }
        }
    }
}
