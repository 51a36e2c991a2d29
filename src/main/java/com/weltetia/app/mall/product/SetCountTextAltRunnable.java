/*
 * Sets the list title: the plain title when count is null, otherwise the title followed by the
 * count in parentheses; for example, title "Phones" with count 12 gives "Phones(12)".
 */
package com.weltetia.app.mall.product;

class SetCountTextAltRunnable implements Runnable {
	
	final ProductListPanel outer;
    
    private final Integer count;
    
    SetCountTextAltRunnable(ProductListPanel outer, Integer count) {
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
