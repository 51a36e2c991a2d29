/*
 * Runs a stored action the next time the activity resumes, but only if the user is logged in by
 * then. The listener unregisters itself before checking, so it fires at most once.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.MyActivity;

class CartLoginResumeListener implements MyActivity.ResumeListener {
    private final Runnable action;
    final ShoppingCartNewActivity activity;
    
    CartLoginResumeListener(final ShoppingCartNewActivity activity, final Runnable action) {
        this.activity = activity;
        this.action = action;
    }
    
    @Override
    public void onResume() {
        this.activity.removeResumeListener(this);
        if (LoginUser.isLoggedIn()) {
            this.action.run();
        }
    }
}
