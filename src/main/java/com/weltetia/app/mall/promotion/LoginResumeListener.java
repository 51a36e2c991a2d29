/*
 * One-shot resume hook that runs a pending action only if the user is logged in when the activity
 * next resumes. If the user returns without logging in, the action is dropped.
 */
package com.weltetia.app.mall.promotion;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.MyActivity;

class LoginResumeListener
            implements MyActivity.ResumeListener
{
    final PromotionProductListActivity activity;
    private final Runnable pendingAction;

    LoginResumeListener(PromotionProductListActivity promotionproductlistactivity, Runnable runnable)
    {
        activity = promotionproductlistactivity;
        pendingAction = runnable;
    }

    @Override
    public void onResume()
    {
        // Removed before the login check, so it fires at most once whether or not login succeeded.
        activity.removeResumeListener(this);
        if (LoginUser.isLoggedIn())
        {
            pendingAction.run();
        }
    }
}
