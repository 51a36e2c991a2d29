/*
 * Replaces the cart list with the empty-cart layout. It clears the gift and list containers, hides
 * the gift area, and makes the bottom button bar and the edit button invisible. It also takes the
 * activity out of edit mode and re-enables checkout. The empty layout's second child is treated as
 * the shopping button and gets a listener.
 */
package com.weltetia.app.mall.shopping;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.stmall.R;

class EmptyCartRunnable implements Runnable {
    final ShoppingCarActivity activity;

    EmptyCartRunnable(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    public void run() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout with_list = (LinearLayout) activity.findViewById(R.id.list_liear);
        LinearLayout with_btn = (LinearLayout) activity.findViewById(R.id.list_liear2);

        LinearLayout gifts = (LinearLayout) activity.findViewById(R.id.packs_containers);

        // Inflated fresh on each run; with_list is emptied before it is added, so only one empty
        // view shows.
        RelativeLayout empty_car_layout = (RelativeLayout) ImageUtil.inflate(R.layout.empty_shopping_cart, null).findViewById(R.id.empty_cart_view);
        Button shopBtn = (Button) empty_car_layout.getChildAt(1);
        shopBtn.setOnClickListener(new EmptyCartClickListener(this));

        gifts.removeAllViews();
        with_list.removeAllViews();
        gifts.setVisibility(View.GONE);

        // INVISIBLE, not GONE, so the bar and edit button still take up their space.
        with_btn.setVisibility(View.INVISIBLE);
        activity.editButton.setVisibility(View.INVISIBLE);

        // isEditing is cleared and the button relabelled, so a cart emptied mid-edit does not stay
        // in edit mode.
        activity.cartEmpty = true;
        activity.isEditing = false;
        activity.editButton.setText(R.string.modify_number);
        activity.checkoutButton.setEnabled(true);
        activity.checkoutButton.setTextColor(Color.rgb(0, 0, 0));
        with_list.addView(empty_car_layout);
        with_list.setVisibility(View.VISIBLE);
    }
}
