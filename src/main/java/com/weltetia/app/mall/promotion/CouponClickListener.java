/*
 * Handles a tap on a coupon by building a task that takes the coupon for the stored promotion id
 * and name. A logged-in user gets the task run at once. Otherwise the task is queued to run after
 * login and the login screen is opened.
 */
package com.weltetia.app.mall.promotion;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.login.LoginUser;

class CouponClickListener
            implements View.OnClickListener
{
    final PromotionCouponActivity owner;
    private final String promotionId;
    private final String promotionName;

    CouponClickListener(PromotionCouponActivity promotioncouponactivity, String id, String name)
    {
        owner = promotioncouponactivity;
        promotionId = id;
        promotionName = name;
    }

    @Override
    public void onClick(View view)
    {
        // The task is built before the login check, so the same object serves both the immediate
        // path and the deferred path.
        Runnable runnable = new CouponTakeTask(this, promotionId, promotionName);
        if (LoginUser.isLoggedIn())
        {
            runnable.run();
        } else
        {
            // Take the coupon once the user has logged in
            owner.activity.runAfterLogin(runnable);
            Intent intent = new Intent(owner.activity, LoginActivity.class);
            // An extra flag set to true on the login intent.
            intent.putExtra("com.360buy:singleInstanceFlag", true);
            owner.activity.startActivityInFrame(intent);
        }
    }
}
