/*
 * Opens the product detail screen for the message's product, tagged with a messageDetail source
 * and the message type. messageDetail must already be set when this is clicked, since its product
 * id is read directly.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;

class OpenMessageProductClickListener implements View.OnClickListener {
    final MyMessageShow outer;

    OpenMessageProductClickListener(MyMessageShow outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        v.setPressed(false);
        outer.intent = new Intent();
        outer.intent.setClass(outer.getBaseContext(), ProductDetailActivity.class);
        outer.intent.putExtra("id", this.outer.messageDetail.getProductId());
        outer.intent.putExtra("source", new SourceEntity("messageDetail", this.outer.listItem.getType().toString()));
        outer.startActivityInFrame(outer.intent);
    }
}
