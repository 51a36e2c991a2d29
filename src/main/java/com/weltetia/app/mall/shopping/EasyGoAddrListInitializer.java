/*
 * Builds the easy-buy list screen. It turns EasyGoAddrListActivity.addressList into products and
 * binds them to a list inflated from easy_buy_list_view. It then places that list and an add
 * button into the activity's two containers, replacing whatever they held. The list's height is
 * fixed to a per-row height times its row count, chosen by screen size, so every row is laid out
 * at once. Item taps, long presses and the add button get listeners that hold this initializer.
 */
package com.weltetia.app.mall.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

class EasyGoAddrListInitializer implements Runnable {
    final EasyGoAddrListActivity activity;

    EasyGoAddrListInitializer(EasyGoAddrListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout with_list = (LinearLayout) activity.findViewById(R.id.list_liear);
        LinearLayout with_btn = (LinearLayout) activity.findViewById(R.id.list_liear2);

        // Inflated without a parent, so the layout is attached only when it is added to with_list
        // below.
        LinearLayout with_layout = (LinearLayout) ImageUtil.inflate(R.layout.easy_buy_list_view, null).findViewById(R.id.with_item_layout);

        // The cast takes the first child of with_item_layout as the ListView; a layout with
        // another first child fails here with ClassCastException.
        ListView withlist = (ListView) with_layout.getChildAt(0);

        ArrayList<Product> list = Product.toList(EasyGoAddrListActivity.addressList, 12);

        EasyGoAddrListAdapter adapter = new EasyGoAddrListAdapter(this, activity, list,
                R.layout.easy_buy_list_item, new String[]{"name"}, new int[]{R.id.templete_name});

        withlist.setAdapter(adapter);

        withlist.setClickable(true);

        RelativeLayout with_item = (RelativeLayout) ImageUtil.inflate(R.layout.easy_buy_with_item, null).findViewById(R.id.easy_go_item);

        // The add button is taken as the second child of easy_go_item.
        activity.addButton = (Button) with_item.getChildAt(1);

        activity.addButton.setOnClickListener(new AddEasyBuyClickListener(this));

        // Both containers are emptied first, so running this again replaces the list and button
        // instead of stacking copies.
        with_list.removeAllViews();
        with_btn.removeAllViews();

        with_btn.setVisibility(View.VISIBLE);
        activity.addButton.setVisibility(View.VISIBLE);
        with_list.addView(with_layout);
        with_btn.addView(with_item);

        // list height per item depends on the screen size
        if (activity.screenHeight >= 1024 && activity.screenWidth >= 600) {
            // Example: a 1280-high, 720-wide screen takes this branch, so 5 rows get 5 ×
            // dip2px(70) pixels.
            withlist.setLayoutParams(new LinearLayout.LayoutParams(activity.screenWidth, DPIUtil.dip2px(70.0F) * withlist.getCount()));
        }
        else if (activity.screenHeight < 1024 && activity.screenHeight > 480 && activity.screenWidth > 320 && activity.screenWidth <= 600) {
            // Example: an 800-high, 480-wide screen lands here; fewer than 16 rows get 67 dp each,
            // and 16 or more get 68 dp.
            if (withlist.getCount() < 16) {
                withlist.setLayoutParams(new LinearLayout.LayoutParams(activity.screenWidth, DPIUtil.dip2px(67.0F) * withlist.getCount()));
            } else {
                withlist.setLayoutParams(new LinearLayout.LayoutParams(activity.screenWidth, DPIUtil.dip2px(68.0F) * withlist.getCount()));
            }
        }
        else if (activity.screenHeight == 480 & activity.screenWidth == 320) {
            // Only an exact 480-high, 320-wide screen reaches this branch.
            withlist.setLayoutParams(new LinearLayout.LayoutParams(activity.screenWidth, DPIUtil.dip2px(64.0F) * withlist.getCount()));
        }
        else if ((activity.screenHeight < 480 & activity.screenWidth < 320)) {
            withlist.setLayoutParams(new LinearLayout.LayoutParams(activity.screenWidth, DPIUtil.dip2px(67.0F) * withlist.getCount()));
        }
        else if (activity.screenHeight == 400 && activity.screenWidth == 360) {
            // Example: a 400-high, 360-wide screen fails every earlier test and gets 65 dp per
            // row.
            withlist.setLayoutParams(new LinearLayout.LayoutParams(activity.screenWidth, DPIUtil.dip2px(65.0F) * withlist.getCount()));
        } else if (activity.screenHeight < 1024 && activity.screenHeight > 480 && activity.screenWidth >= 640) {
            // Here widths above 600 use 67 dp; screens matching no branch, such as 1024 high and
            // 480 wide, keep the height from the layout.
            withlist.setLayoutParams(new LinearLayout.LayoutParams(activity.screenWidth, DPIUtil.dip2px(67.0F) * withlist.getCount()));
        }

        // The item listeners get this initializer, through which they reach the activity.
        withlist.setOnItemClickListener(new EasyGoItemClickListener(this));

        withlist.setOnItemLongClickListener(new EasyGoItemLongClickListener(this));
    }
}
