/*
 * Sizes the product list so every row fits without scrolling, using the first row's measured
 * height for all rows.
 */
package com.weltetia.app.mall.personel;

import android.view.ViewGroup;

class ListHeightRunnable implements Runnable {
    ListHeightRunnable(MyOrderDetailActivity activity,ViewGroup.LayoutParams params){
        this.activity = activity;
        this.params = params;
    }
    private final ViewGroup.LayoutParams params;

    final MyOrderDetailActivity activity;
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        // With no child views there is nothing to measure, so the height is left unchanged.
        if (activity.productListView.getChildCount() > 0) {
            int listItemHeight = activity.productListView.getChildAt(0).getMeasuredHeight();
            int dividerHeight = activity.productListView.getDividerHeight();
            // Each row counts its own height plus one divider. For example, 120 px rows, a 2 px
            // divider and 3 products give 366 px.
            params.height = (listItemHeight + dividerHeight) * activity.products.size();
            activity.productListView.invalidate();
        }
    }

}
