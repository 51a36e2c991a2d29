/*
 * Renders order commodity rows through MySimpleAdapter, then sets the marker views on the left of
 * each row from the OrderCommodity's type and stock status. All four markers are hidden first, and
 * the description area shows only when the item has gifts. The switch on getType() then turns on
 * either a title icon (gift, pack, affix or yanbao) or the product image, with at most one stock
 * badge.
 */
package com.weltetia.app.mall.shopping;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.OrderCommodity;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class OrderCommodityAdapter extends MySimpleAdapter {
    final OrderCommodityActivity activity;

    OrderCommodityAdapter(OrderCommodityActivity activity, MyActivity myActivity, List data, int resource, String[] from, int[] to) {
        super(myActivity, data, resource, from, to);
        this.activity = activity;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (Log.D) {
            Log.d("OrderCommodityActivity", " setAdapter -->> position: " + position);
        }
        View v = super.getView(position, convertView, parent);
        OrderCommodity commodity = (OrderCommodity) getItem(position);
        View leftImage = v.findViewById(R.id.order_commodity_item_left_image);
        View leftNoStock = v.findViewById(R.id.order_commodity_item_left_no_stock);
        TextView leftOtherStock = (TextView) v.findViewById(R.id.order_commodity_item_left_other_stock);
        ImageView leftTitle = (ImageView) v.findViewById(R.id.order_commodity_item_left_title_image);
        View desc = v.findViewById(R.id.order_commodity_item_desc);
        // 8 is View.GONE and 0 is View.VISIBLE. Resetting here matters because a reused view may
        // have shown a row of another type.
        leftImage.setVisibility(8);
        leftNoStock.setVisibility(8);
        leftOtherStock.setVisibility(8);
        leftTitle.setVisibility(8);
        if (commodity.getGifts().size() == 0) {
            desc.setVisibility(8);
        } else {
            desc.setVisibility(0);
        }
        // Types not listed, such as 6, leave every marker hidden.
        switch (commodity.getType()) {
            case 0:
            case 2:
            case 3:
            case 16:
                leftTitle.setVisibility(0);
                leftTitle.setImageResource(R.drawable.icon_order_commodity_gift);
                break;
            case 4:
                // Only a type-4 item whose id is the literal "-" gets the pack icon and stops
                // here.
                if (TextUtils.equals(commodity.getId(), "-")) {
                    leftTitle.setVisibility(0);
                    leftTitle.setImageResource(R.drawable.icon_order_commodity_pack);
                    break;
                }
                // a type-4 item with a real id is shown like a normal product
            case 1:
            case 11:
            case 13:
                leftImage.setVisibility(0);
                // A stock status of "-" means no badge. Otherwise an out-of-stock item gets the
                // no-stock overlay with its background alpha set to 100 of 255. Any status
                // differing from the fixed string compared below is shown as text, and a status
                // equal to that string shows only the image.
                if (!TextUtils.equals(commodity.getStockStatus(), "-")) {
                    if (commodity.isNoStock()) {
                        leftNoStock.setVisibility(0);
                        leftNoStock.getBackground().setAlpha(100);
                        break;
                    } else if (!TextUtils.equals(commodity.getStockStatus(), "\u73b0\u8d27")) {
                        leftOtherStock.setVisibility(0);
                        leftOtherStock.setText(commodity.getStockStatus());
                        break;
                    }
                }
                break;
            case 5:
                leftTitle.setVisibility(0);
                leftTitle.setImageResource(R.drawable.icon_order_commodity_affix);
                break;
            case 8:
                leftTitle.setVisibility(0);
                leftTitle.setImageResource(R.drawable.icon_order_commodity_yanbao);
                break;
        }
        return v;
    }
}
