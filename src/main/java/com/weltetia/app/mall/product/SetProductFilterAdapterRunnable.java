/*
 * Attaches whatever adapter activity.adapter holds at run time to filterListView; as a Runnable it
 * can be posted to the UI thread.
 */
package com.weltetia.app.mall.product;

class SetProductFilterAdapterRunnable implements Runnable {
    
    final ProductFilterPanel outer;
    
    SetProductFilterAdapterRunnable(ProductFilterPanel outer) {
        this.outer = outer;
    }
    
    public void run() {
        outer.activity.filterListView.setAdapter(outer.activity.adapter);
    }
}
