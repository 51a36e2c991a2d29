/*
 * Opens ImageActivity in the frame when a gallery image is tapped, passing the tapped position,
 * that image's large-image URL and the whole product.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.Image;

class ImageItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final ProductDetailActivity productActivity;

  ImageItemClickListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
    // The adapter item at the tapped position is cast to Image and its getBig() URL taken; an
    // adapter holding another item type would throw ClassCastException here.
    String str = ((Image) ((Adapter) paramAdapterView.getAdapter()).getItem(paramInt)).getBig();
    Bundle bundle = new Bundle();
    // position is the adapter index, so tapping the third image sends 2.
    bundle.putInt("position", paramInt);
    bundle.putString("url", str);
    bundle.putSerializable("product", productActivity.product);
    Intent intent = new Intent(productActivity, ImageActivity.class);
    intent.putExtras(bundle);
    intent.putExtra("com.360buy:navigationDisplayFlag", -1);
    productActivity.startActivityInFrame(intent);
  }
}
