/*
 * Flips one pack's expanded state in PacksListActivity without touching other packs. The divider
 * line, product list and money view inside packView are hidden or shown together, the arrow
 * switches between the "more" and "less" drawables, and expandedStates[position] records the
 * result. Unlike PackExpandAllClickListener, this lets several packs be open at once.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.widget.ImageView;

import com.weltetia.app.stmall.R;

class PackExpandClickListener implements View.OnClickListener {
    private final ImageView arrowView;
    private final View packView;
    private final int position;
    final PacksListActivity activity;

    PackExpandClickListener(PacksListActivity packsListActivity, int i, ImageView imageView, View view) {
        this.activity = packsListActivity;
        this.arrowView = imageView;
        this.packView = view;
        this.position = i;
    }

    public void onClick(View v) {
        if (this.activity.expandedStates[this.position]) {
            this.arrowView.setBackgroundResource(R.drawable.android_order_trace_info_more);
            this.activity.expandedStates[this.position] = false;
            View packsMoney = this.packView.findViewById(R.id.packs_money);
            View packsList = this.packView.findViewById(R.id.pack_list_view);
            this.packView.findViewById(R.id.comment_list_item_line0).setVisibility(8);
            packsList.setVisibility(8);
            packsMoney.setVisibility(8);
            // Returning here keeps the expand steps below from undoing the collapse.
            return;
        }
        this.arrowView.setBackgroundResource(R.drawable.android_order_trace_info_less);
        this.activity.expandedStates[this.position] = true;
        View packsMoney = this.packView.findViewById(R.id.packs_money);
        View packsList = this.packView.findViewById(R.id.pack_list_view);
        this.packView.findViewById(R.id.comment_list_item_line0).setVisibility(0);
        packsList.setVisibility(0);
        packsMoney.setVisibility(0);
    }
}
