/*
 * Removes every pay-password field, hides their container and empties the matching EditText list
 * and input controllers, undoing what SecurityPayBlocksRunnable builds.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

/**
 * 清除掉安全验证部分相关布局
 */
class SecurityViewsClearRunnable implements Runnable {
    final FillOrderActivity activity;

    SecurityViewsClearRunnable(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.payPasswordLayout.removeAllViews();
        activity.payPasswordContainer.setVisibility(View.GONE);
        activity.payPasswordEdits.clear();
        activity.clearInputControllers();
    }
}
