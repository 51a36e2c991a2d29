/*
 * Makes the progress view visible when run, reaching the activity through the CouponQueryHandler
 * owner.
 */
package com.weltetia.app.mall.product;

import android.view.View;

class ShowViewRunnable implements Runnable {
    public void run() {
        owner.activity.progressView.setVisibility(View.VISIBLE);
    }

    final CouponQueryHandler owner;

    ShowViewRunnable(CouponQueryHandler owner) {
        super();
        this.owner = owner;
    }
}
