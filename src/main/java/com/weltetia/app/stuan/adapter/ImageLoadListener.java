/*
 * Receives start, cancel, failure and completion callbacks for image loads started by
 * GoodsExpandableAdapter rows; every callback body is empty, so the image loader's own handling is
 * all that happens.
 */
package com.weltetia.app.stuan.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {

  final GoodsExpandableAdapter owner;

  ImageLoadListener(GoodsExpandableAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onLoadingStarted(String s, View view) {
  }

  @Override
  public void onLoadingCancelled(String s, View view) {
  }

  @Override
  public void onLoadingFailed(String s, View view, FailReason failReason) {
  }

  @Override
  public void onLoadingComplete(String s, View view, Bitmap bitmap) {
  }
}
