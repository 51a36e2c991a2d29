package com.weltetia.app.mall.product;

class SetAdapterRunnable2 implements Runnable {
    
    final ProductFilterPanel outer;
    
    SetAdapterRunnable2(ProductFilterPanel outer) {
        this.outer = outer;
    }
    
    /**
     * Binds the activity's current adapter to the filter list view.
     */
    public void run() {
        outer.activity.filterListView.setAdapter(outer.activity.adapter);
    }
}
