/*
 * Unlike the other title runnables it uses subTitle, showing it alone for a null count or with the
 * count appended; for example, "Shoes" and 5 give "Shoes(5)".
 */
package com.weltetia.app.mall.product;

class SetTitleWithCountRunnable implements Runnable {
	
	final ProductListPanel outer;
    
    private final Integer count;
    
    SetTitleWithCountRunnable(ProductListPanel outer, Integer count) {
    	this.outer = outer;
        this.count = count;
    }
    
    public void run() {
        if (count == null) {
        	outer.activity.titleView.setText(outer.activity.subTitle);
        } else {
        	outer.activity.titleView.setText(outer.activity.subTitle + "(" + count + ")");
        }
    }
}
