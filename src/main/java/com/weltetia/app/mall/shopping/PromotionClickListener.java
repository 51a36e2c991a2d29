/*
 * Opens PromotionActivity inside the activity's frame. The intent uses myActivity as its context
 * and is started through startActivityInFrame rather than a plain startActivity call.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;

import com.weltetia.app.mall.promotion.PromotionActivity;

class PromotionClickListener implements android.view.View.OnClickListener {
    final ShoppingCartNewActivity activity;
    PromotionClickListener(final ShoppingCartNewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final android.view.View v) {
        final Intent intent = new Intent(this.activity.myActivity, PromotionActivity.class);
        this.activity.startActivityInFrame(intent);
    }
}
