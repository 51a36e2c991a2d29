/*
 * Installs the adapter passed at construction on productActivity.imageGallery when run; as a
 * Runnable, that step can be queued instead of done at once.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.utils.MySimpleAdapter;

class SetAdapterRunnable implements Runnable {
  final ProductDetailActivity productActivity;
  private final MySimpleAdapter adapter;

  SetAdapterRunnable(ProductDetailActivity productDetailActivity, MySimpleAdapter adapter) {
    productActivity = productDetailActivity;
    this.adapter = adapter;
  }

  public void run() {
    productActivity.imageGallery.setAdapter(adapter);
  }
}
