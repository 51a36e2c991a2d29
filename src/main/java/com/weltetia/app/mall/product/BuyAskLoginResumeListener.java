/*
 * Runs a stored action once the user comes back to the activity logged in, as a one-shot resume
 * listener that unregisters itself on the first resume whatever the login result.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.MyActivity;

class BuyAskLoginResumeListener implements MyActivity.ResumeListener {

    private final Runnable runnable;

    final BuyAskListActivity activity;

    BuyAskLoginResumeListener(BuyAskListActivity activity2, Runnable runnable) {
        activity = activity2;
        this.runnable = runnable;
    }

    public void onResume() {
        // Removing first means a later resume never runs the action again, even when the user is
        // still logged out now.
        activity.removeResumeListener(this);
        if (LoginUser.isLoggedIn()) {
            runnable.run();
        }
    }
}
