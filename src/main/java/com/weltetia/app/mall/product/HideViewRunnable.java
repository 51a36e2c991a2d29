/*
 * Hides the list activity's loading view with GONE, so it no longer takes layout space; as a
 * Runnable it can be posted to the UI thread.
 */
package com.weltetia.app.mall.product;

import android.view.View;

class HideViewRunnable implements Runnable {
	
	final ProductListPanel outer;
    
    HideViewRunnable(ProductListPanel outer) {
        this.outer = outer;
    }
    
    public void run() {
        // 隐藏加载视图
    	outer.activity.loadingView.setVisibility(View.GONE);
    }
}
