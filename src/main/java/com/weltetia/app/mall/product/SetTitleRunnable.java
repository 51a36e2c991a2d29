/*
 * Copies the activity's title into its title view, reading the value at run time rather than when
 * built.
 */
package com.weltetia.app.mall.product;

class SetTitleRunnable implements Runnable {
    public void run() {
        owner.titleView.setText(owner.title);
    }

    final ProductListActivity owner;

    SetTitleRunnable(ProductListActivity owner) {
        super();
        this.owner = owner;
    }
}
