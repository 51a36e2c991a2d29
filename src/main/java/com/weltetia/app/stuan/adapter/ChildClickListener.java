/*
 * Opens the detail screen for a tapped deal row, passing its whole group's list and the row's
 * index within that list.
 */
package com.weltetia.app.stuan.adapter;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.stuan.home.STDetailActivity;

import java.io.Serializable;

class ChildClickListener implements View.OnClickListener {

  final GoodsExpandableAdapter owner;

  ChildClickListener(GoodsExpandableAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    // The holder's positions are rewritten on each bind, so they match the row this recycled view
    // shows now.
    GoodsExpandableAdapter.ViewHolder holder = (GoodsExpandableAdapter.ViewHolder) view.getTag();
    Intent intent = new Intent(owner.context, STDetailActivity.class);
    intent.putExtra("stuan.goods.list", (Serializable) owner.children.get(holder.groupPosition));
    intent.putExtra("stuan.current.goods", holder.childPosition);
    owner.context.startActivity(intent);
  }
}
