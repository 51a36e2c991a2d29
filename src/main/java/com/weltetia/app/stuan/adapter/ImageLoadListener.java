package com.weltetia.app.stuan.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.a_2;

class ImageLoadListener implements com.b.a.b.a.c {

  final GoodsExpandableAdapter owner;

  ImageLoadListener(GoodsExpandableAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void a(String s, View view) {
  }

  @Override
  public void b(String s, View view) {
  }

  @Override
  public void a(String s, View view, a_2 failReason) {
  }

  @Override
  public void a(String s, View view, Bitmap bitmap) {
  }
}
