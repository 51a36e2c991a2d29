package com.weltetia.app.stuan.home;

import android.view.View;

import com.weltetia.app.mall.entity.display.ProductCartDisplay;

/**
 * On click, shows the cart display for the fragment's product using the fragment's context; clicks
 * that come before the product is set are ignored.
 */
class SoonDetailBuyListener implements View.OnClickListener {

    final STSoonDetailFragment fragment;

    SoonDetailBuyListener(STSoonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(fragment.product != null){
            ProductCartDisplay.show(fragment.product, fragment.context);
        }
    }

}
