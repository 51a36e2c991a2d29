/*
 * Runs a deferred action on the next resume of the cart screen, but only if the user is logged in
 * by then. The listener removes itself first, so it fires at most once whether or not the action
 * runs.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.MyActivity;

class LoginResumeListener implements MyActivity.ResumeListener {
    final ShoppingCarActivity activity;

    private final Runnable action;

    LoginResumeListener(ShoppingCarActivity activity,
                        Runnable action) {
        this.activity = activity;
        this.action = action;
    }

    public void onResume() {
        activity.removeResumeListener(this);
        if (LoginUser.isLoggedIn()) {
            action.run();
        }
    }
}
