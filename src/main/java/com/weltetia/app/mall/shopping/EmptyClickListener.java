/*
 * Click handler with an empty body, so a view given it takes taps without acting on them.
 */
package com.weltetia.app.mall.shopping;

class EmptyClickListener implements android.view.View.OnClickListener {
    final ShoppingCartNewActivity activity;
    EmptyClickListener(final ShoppingCartNewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final android.view.View v) {
    }
}
