/*
 * Carries out the actions offered on one order row: online payment, post-pay confirmation and
 * order tracking. Each method builds its request or intent from the Product given to the
 * constructor. Online payment does not open a page directly: it sends a request, and
 * PayUrlListener opens the returned URL later.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.open.InterfaceActivity;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.URLParamMap;
import com.weltetia.app.stmall.R;

public class OrderActionHandler {

    MyActivity activity;
    private Product product;

    public OrderActionHandler(MyActivity activity, Product product) {
        this.activity = activity;
        this.product = product;
    }

    /**
     * Sends orderId and price with the "pay" request; the resulting URL comes back through
     * PayUrlListener, which posts an OpenWebUrlRunnable on the activity to show it.
     */
    public void startOnlinePay() {
        URLParamMap params = new URLParamMap();
        params.put("orderId", product.getOrderId());
        params.put("price", product.getOrderPrice());
        InterfaceActivity.requestPayToken("pay", params, new PayUrlListener(this));
    }

    public void confirmPostPay() {
        Intent intent = new Intent(activity.getApplicationContext(), MyOrderPostPayConfirm.class);
        intent.putExtra("orderId", product.getOrderId());
        // The post_order_confrim_flag preference is reset to false each time, before the
        // confirmation screen starts.
        activity.putBooleanToPreference("post_order_confrim_flag", false);
        activity.startActivity(intent);
    }

    public void openTrack() {
        Intent intent = new Intent(activity.getApplicationContext(), CheckMyOrderDetail.class);
        // With a null product the detail screen still starts, but without the product or title
        // extras.
        if (null != product) {
            intent.putExtra("product", product);
            intent.putExtra("title", activity.getString(R.string.comment_my_order_track));
        }
        activity.startActivity(intent);
    }

}
