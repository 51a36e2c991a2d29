/*
 * Puts the product list screen into its empty state: the three buttons stop taking clicks, the
 * title shows a count of 0, and the content and loading views are hidden. If outer.showItemList is
 * empty, the error layout is shown and its retry button gets a RetryClickListener that reaches
 * back through this runnable.
 */
package com.weltetia.app.mall.product;

import android.view.View;

class ResetStateRunnable implements Runnable {
	
	final ProductListPanel outer;
	
	ResetStateRunnable(ProductListPanel outer) {
	    this.outer = outer;
	}
    
    public void run() {
        // 禁止点击这几个按钮
    	outer.activity.leftButton.setClickable(false);
    	outer.activity.middleButton.setClickable(false);
    	outer.activity.rightButton.setClickable(false);
        
        // title显示数量为0
    	outer.activity.titleView.setText(outer.activity.title + "(" + 0 + ")");
        
        // 隐藏内容区域
    	outer.activity.contentLayout.setVisibility(View.GONE);
        // 隐藏加载视图
    	outer.activity.loadingView.setVisibility(View.GONE);
        
        if (outer.showItemList.size() <= 0) {
        	outer.activity.errorLayout.setVisibility(View.VISIBLE);
            // 重试按钮的功能
        	outer.activity.retryButton.setOnClickListener(new RetryClickListener(this));
        }
    }
}
