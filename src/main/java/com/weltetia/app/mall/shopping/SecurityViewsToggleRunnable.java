/*
 * Shows or hides the security title and the security layout together according to
 * activity.showSecurityViews. The flag is read when the task runs, not when it is created, so the
 * value set before it runs is the one applied.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

/**
 * 显隐现实安全验证的相关布局
 */
class SecurityViewsToggleRunnable implements Runnable {
    final FillOrderActivity activity;

    SecurityViewsToggleRunnable(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.showSecurityViews) {
            activity.securityTitleView.setVisibility(View.VISIBLE);
            activity.securityLayout.setVisibility(View.VISIBLE);
        } else {
            activity.securityTitleView.setVisibility(View.GONE);
            activity.securityLayout.setVisibility(View.GONE);
        }
    }
}
