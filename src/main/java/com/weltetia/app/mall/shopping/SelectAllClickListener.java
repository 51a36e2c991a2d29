/*
 * Sends select-all to the controller when the activity's allSelected flag is true, and
 * unselect-all when it is false. The flag is read as it stands at click time and is not changed
 * here.
 */
package com.weltetia.app.mall.shopping;

class SelectAllClickListener implements android.view.View.OnClickListener {
    final ShoppingCartNewActivity activity;
    SelectAllClickListener(final ShoppingCartNewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final android.view.View v) {
        if (this.activity.allSelected) {
            ShoppingCartController.selectAll(this.activity.myActivity, this.activity.listener);
        } else {
            ShoppingCartController.unSelectAll(this.activity.myActivity, this.activity.listener);
        }
    }
}
