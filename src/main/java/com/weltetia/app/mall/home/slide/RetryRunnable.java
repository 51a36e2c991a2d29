/*
 * Switches the sales section to its error state: the loading bar is hidden and the error layout
 * shown. The error button is then wired to a new RetryClickListener that restarts loading.
 */
package com.weltetia.app.mall.home.slide;

import android.view.View;

class RetryRunnable implements Runnable {
    
    final SalesPromotionSection owner;

    /**
     * @Description 重试的runnable
     * @param owner
     */
    RetryRunnable(SalesPromotionSection owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.salesView.getLoadingBar().setVisibility(View.GONE);
        owner.salesView.getErrorLayout().setVisibility(View.VISIBLE);
        owner.salesView.getErrorButton().setOnClickListener(new RetryClickListener(this));
    }

}
