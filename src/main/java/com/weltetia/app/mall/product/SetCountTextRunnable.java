/*
 * Writes the product count into the title view as title plus "(" count ")"; a null count leaves
 * just the title, while a count of 0 still shows "(0)".
 */
package com.weltetia.app.mall.product;

class SetCountTextRunnable implements Runnable {
	
	final ProductListPanel outer;
    
    private final Integer count;
    
    SetCountTextRunnable(ProductListPanel outer, Integer count) {
    	this.outer = outer;
        this.count = count;
    }
    
    public void run() {
        if (count == null) {
        	outer.activity.titleView.setText(outer.activity.title);
        } else {
            // title加上查询到的商品数
        	outer.activity.titleView.setText(outer.activity.title + "(" + count + ")");
        }
    }
}
