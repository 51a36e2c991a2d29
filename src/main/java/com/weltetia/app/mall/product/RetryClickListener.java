/*
 * Retry button handler: through the ResetStateRunnable and its panel it asks pageLoader to show
 * page one again, then shows the content and hides the error layout. With no pageLoader, nothing
 * changes.
 */
package com.weltetia.app.mall.product;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	
	final ResetStateRunnable outer;
	
	RetryClickListener(ResetStateRunnable outer) {
	    this.outer = outer;
	}
	
    @Override
    public void onClick(View v) {
    	if(outer.outer.activity.pageLoader != null) {
    	    // 重新加载第一页
    		outer.outer.activity.pageLoader.showPageOne(true);
    		outer.outer.activity.contentLayout.setVisibility(View.VISIBLE);
    		outer.outer.activity.errorLayout.setVisibility(View.GONE);
    	}
    }
}
