/*
 * On each resume, reloads the cart if the static reloadOnResume flag is set. The flag is cleared
 * first, so the next resume does not reload again.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.MyActivity;

class CartResumeListener implements MyActivity.ResumeListener {
    final ShoppingCartNewActivity activity;
    CartResumeListener(final ShoppingCartNewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResume() {
        if (ShoppingCartNewActivity.reloadOnResume) {
            ShoppingCartNewActivity.reloadOnResume = false;
            this.activity.reload();
        }
    }
}
