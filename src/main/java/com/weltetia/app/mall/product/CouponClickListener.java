/*
 * Click handler on the coupon view. When a user is logged in it takes the coupon at once.
 * Otherwise it queues the same take to run after login and opens the login screen inside the
 * activity's frame.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.login.LoginUser;

class CouponClickListener implements View.OnClickListener {
    public void onClick(View v) {
        // One runnable serves both paths, so the coupon id and key are captured once, whether it
        // runs now or after login.
        Runnable takeCouponRun = new TakeCouponRunnable(this, couponId, couponKey);
        if (LoginUser.isLoggedIn()) {
            takeCouponRun.run();
        } else {
            // take the coupon once the user is back from logging in
            owner.owner.activity.runAfterLogin(takeCouponRun);
            // The login screen is launched from the activity reached through two owner links, with
            // the boolean extra set to true.
            Intent intent = new Intent(owner.owner.activity, LoginActivity.class);
            intent.putExtra("com.360buy:singleInstanceFlag", true);
            owner.owner.activity.startActivityInFrame(intent);
        }
    }

    final ShowCouponRunnable owner;
    private final String couponId;
    private final String couponKey;

    CouponClickListener(ShowCouponRunnable owner, String couponId, String couponKey) {
        super();
        this.owner = owner;
        this.couponId = couponId;
        this.couponKey = couponKey;
    }
}
