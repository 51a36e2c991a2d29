/*
 * Switches the filter screen from the filter list to the content view: the list is set GONE,
 * freeing its space, and contentView becomes visible.
 */
package com.weltetia.app.mall.product;

import android.view.View;

class ShowContentRunnable implements Runnable {
	
	final ProductFilterPanel outer;
    
    ShowContentRunnable(ProductFilterPanel outer) {
        this.outer = outer;
    }
	
	public void run(){
		outer.activity.filterListView.setVisibility(View.GONE);
		outer.activity.contentView.setVisibility(View.VISIBLE);
    }
}
