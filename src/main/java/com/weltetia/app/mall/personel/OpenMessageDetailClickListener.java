/*
 * Click handler that opens the target of the loaded message. Type 3 messages open the order detail
 * screen, and other types open the product detail screen tagged with a messageDetail source. While
 * the detail is not loaded yet, a click only logs.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class OpenMessageDetailClickListener implements View.OnClickListener {
    final MyMessageShow outer;

    OpenMessageDetailClickListener(MyMessageShow outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (this.outer.messageDetail == null) {
            if (Log.D) {
                Log.d("MyMessageShow", "initViewContentTypeBySelf onClick detail is null");
            }
        } else {
            // The intent is kept in the activity's intent field, replacing any earlier one.
            outer.intent = new Intent();
            v.setPressed(false);
            // 类型3为订单消息，打开订单详情，否则打开商品详情
            if (3 == this.outer.listItem.getType().intValue()) {
                outer.intent.setClass(outer.getBaseContext(), MyOrderDetailActivity.class);
                outer.intent.putExtra("orderId", this.outer.messageDetail.getOrderId());
                outer.intent.putExtra("title", this.outer.getString(R.string.order_info_detail));
            } else {
                outer.intent.setClass(outer.getBaseContext(), ProductDetailActivity.class);
                outer.intent.putExtra("id", this.outer.messageDetail.getProductId());
                // The source pairs "messageDetail" with the message type as text; for example,
                // type 2 gives "2".
                outer.intent.putExtra("source", new SourceEntity("messageDetail", this.outer.listItem.getType().toString()));
            }
            outer.startActivityInFrame(outer.intent);
        }
    }

}
