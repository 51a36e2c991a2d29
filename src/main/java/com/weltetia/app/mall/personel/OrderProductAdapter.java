/*
 * List adapter for the order's product rows. MySimpleAdapter builds each row, then this adapter
 * sets the product name and a formatted quantity. The comment buttons are shown only for a
 * finished order.
 */
package com.weltetia.app.mall.personel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class OrderProductAdapter extends MySimpleAdapter {

    OrderProductAdapter(MyOrderDetailActivity activity, MyActivity context, List data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.activity = activity;
    }

    final MyOrderDetailActivity activity;
    /*
     * (non-Javadoc)
     * 
     * @see android.widget.SimpleAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        
        TextView productName = (TextView) v.findViewById(R.id.product_item_Text);
        // getItem must return a Product, so the data list has to hold Product objects; anything
        // else fails this cast.
        Product product = (Product) getItem(position);
        productName.setText(product.getName());
        TextView productNum = (TextView) v.findViewById(R.id.product_item_order_number);
        productNum.setText(activity.getString(R.string.pg_my_order_detail_product_number, product.getNum()));
        
        // Only the literal status "完成" wires the recomment and discuss buttons, both to one
        // CommentClickListener for this row's product. Any other status, or null, hides the whole
        // comment layout.
        if (TextUtils.equals(activity.orderStatus, "完成")) {
            CommentClickListener listener = new CommentClickListener(this, product);
            v.findViewById(R.id.comment_list_item_btn_recomment).setOnClickListener(listener);
            v.findViewById(R.id.comment_list_item_btn_discuss).setOnClickListener(listener);
        } else {
            ((RelativeLayout) v.findViewById(R.id.order_comment_discuss_layout)).setVisibility(View.GONE);
        }

        return v;
    }

}
