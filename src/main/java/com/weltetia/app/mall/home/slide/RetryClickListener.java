/*
 * Handles the retry button wired up by RetryRunnable: it shows the loading bar again, hides the
 * error layout and reloads the sections from the owner's current models.
 */
package com.weltetia.app.mall.home.slide;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final RetryRunnable parent;

    /**
     * @Description 重试的点击事件
     * @param parent
     */
    RetryClickListener(RetryRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.owner.salesView.getLoadingBar().setVisibility(View.VISIBLE);
        parent.owner.salesView.getErrorLayout().setVisibility(View.GONE);
        parent.owner.loadSections(parent.owner.getModels());
    }
    

}
