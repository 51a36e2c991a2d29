/*
 * Sets the title to the searchCatelogy_result string formatted with the title and the count, or to
 * the bare title when the count is null, so the wording comes from the string resource.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.stmall.R;

class SetSearchResultTextRunnable implements Runnable {
	
	final ProductListPanel outer;
    
    private final Integer count;
    
    SetSearchResultTextRunnable(ProductListPanel outer, Integer count) {
    	this.outer = outer;
        this.count = count;
    }
    
    public void run() {
        if (count == null) {
        	outer.activity.titleView.setText(outer.activity.title);
        } else {
            // title加上查询到的商品数
        	outer.activity.titleView.setText(outer.activity.getString(R.string.searchCatelogy_result, outer.activity.title, count));
        }
    }
}
