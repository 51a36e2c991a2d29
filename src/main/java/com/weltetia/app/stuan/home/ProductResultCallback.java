package com.weltetia.app.stuan.home;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.base.product.callback.ProductCallback;

/**
 * Results of the product loader, on its worker thread: code 1 is the ware's detail, code 0 the
 * end of the region, price and stock chain. The fragment posts each view change to the UI thread.
 */
class ProductResultCallback implements ProductCallback {

    final StDetailFragment fragment;

    ProductResultCallback(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Product product, int code, boolean success) {
        if (code == 1 && success) {
            fragment.showGallery();
            fragment.refreshPromotion();
            fragment.refreshLimitNumber();
        } else if (code == 0) {
            fragment.refreshProduct();
        }
        // A failed detail ends the chain, so the loading view closes here too.
        if (code == 0 || !success) {
            fragment.refreshShare();
        }
    }
}
