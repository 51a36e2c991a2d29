/*
 * Drives the adapter's once-a-second redraw: each message redraws a non-null, non-empty list, then
 * posts message 0 to itself 1000 ms later, so the loop keeps going.
 */
package com.weltetia.app.stuan.adapter;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

  final GoodsExpandableAdapter owner;

  RefreshHandler(GoodsExpandableAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg) {
    if (owner.children != null) {
      if (!owner.children.isEmpty()) {
        owner.notifyDataSetChanged();
      }
    }
    owner.refreshHandler.sendEmptyMessageDelayed(0, 1000);
  }
}
