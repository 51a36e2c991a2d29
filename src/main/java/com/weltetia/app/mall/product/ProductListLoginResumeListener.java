/*
 * One-shot resume hook. On the next resume of ProductListActivity it unregisters itself, then runs
 * the stored action only if a user is now logged in.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.MyActivity;

class ProductListLoginResumeListener implements MyActivity.ResumeListener {
    public void onResume() {
        // Unregistering comes first, so a resume while still logged out drops the action instead
        // of retrying it.
        owner.removeResumeListener(this);
        if (LoginUser.isLoggedIn())
            onLoginAction.run();
    }

    final ProductListActivity owner;
    private final Runnable onLoginAction;

    ProductListLoginResumeListener(ProductListActivity owner, Runnable onLoginAction) {
        super();
        this.owner = owner;
        this.onLoginAction = onLoginAction;
    }
}
