/*
 * When an order comment image is tapped, opens ImageActivity with that image's large URL, the
 * tapped position and the whole comment.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.Image;
import com.weltetia.app.mall.entity.OrderComment;

class OrderCommentImageClickListener implements AdapterView.OnItemClickListener {

    private final OrderComment comment;

    final OrderCommentDetailUpdater owner;

    OrderCommentImageClickListener(OrderCommentDetailUpdater orderCommentDetailUpdater, OrderComment comment) {
        owner = orderCommentDetailUpdater;
        this.comment = comment;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter item must be an Image; only its large URL is passed on.
        Image pm = (Image) ((Adapter) adapterView.getAdapter()).getItem(position);
        final String url = pm.getBig();
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putInt("position", position);
        // The comment goes in as a Serializable, so OrderComment must stay serializable for this
        // to work.
        b.putSerializable("orderComment", comment);
        // owner.owner.activity reaches the activity through the updater and then its loader.
        final Intent intent = new Intent(owner.owner.activity, ImageActivity.class);
        // The flag value -1 is put on the intent before the bundle extras are added.
        intent.putExtra("com.360buy:navigationDisplayFlag", -1);
        intent.putExtras(b);
        owner.owner.activity.startActivity(intent);
    }
}
