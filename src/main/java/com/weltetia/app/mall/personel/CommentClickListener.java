/*
 * Starts the comment screen for one product row. On a click it writes the product id, the order id
 * and a type into the activity's adjustParam JSON. It then passes that JSON and an Intent carrying
 * the product to MyCommentDiscussActivity.start. The two comment buttons share one instance and
 * are told apart by view id.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import org.json.JSONException;

class CommentClickListener implements View.OnClickListener {
    CommentClickListener(OrderProductAdapter owner, Product product) {
        this.owner = owner;
        this.product = product;
    }
    final OrderProductAdapter owner;
    private final Product product;/*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("product", product);
        // adjustParam is set to the baseParam object before the per-click keys are written into
        // it.
        owner.activity.adjustParam = owner.activity.baseParam;
        if (Log.D) {
            Log.d("temp", "adjustParam:" + owner.activity.adjustParam.toString());
        }
        try {
            // A JSONException here is only printed, and the click still goes on to start the
            // screen without the missing keys.
            owner.activity.adjustParam.put("wareId".toString(), String.valueOf(product.getId()));
            owner.activity.adjustParam.put("orderId".toString(), owner.activity.orderId);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // The recomment button sends type "1" and mode 1, and the discuss button sends type "2"
        // and mode 2. Any other view id starts nothing, although the id keys were already written
        // above.
        switch (v.getId()) {
        case R.id.comment_list_item_btn_recomment:
            try {
                owner.activity.adjustParam.put("type".toString(), "1");
                if (Log.D) {
                    Log.d("temp", "adjustParam:1" + owner.activity.adjustParam.toString());
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            MyCommentDiscussActivity.start(owner.activity, intent, 1, product,owner.activity.adjustParam);
            break;
        case R.id.comment_list_item_btn_discuss:
            try {
                owner.activity.adjustParam.put("type".toString(), "2");
                if (Log.D) {
                    Log.d("temp", "adjustParam:2" + owner.activity.adjustParam.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MyCommentDiscussActivity.start(owner.activity, intent, 2, product,owner.activity.adjustParam);
            break;
        default:
            break;
        }

    }

}
