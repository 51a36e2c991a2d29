/*
 * Toggles one pack's details in PacksListActivity in accordion style. expandedStates, indexed by
 * pack position and also written by PackExpandClickListener, records which packs are open, and
 * packViews holds the pack views. Collapsing hides the pack's divider line, product list and money
 * view and shows the "more" arrow. Expanding with zero or several packs first collapses every
 * other open pack in packViews, resetting their pack_info_detail arrows, then shows this pack's
 * parts with the "less" arrow.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.widget.ImageView;

import com.weltetia.app.stmall.R;

class PackExpandAllClickListener implements View.OnClickListener {
    private final ImageView arrowView;
    private final View packView;
    private final int position;
    final PacksListActivity activity;

    PackExpandAllClickListener(PacksListActivity packsListActivity, int i, ImageView imageView, View view) {
        this.activity = packsListActivity;
        this.arrowView = imageView;
        this.packView = view;
        this.position = i;
    }

    public void onClick(View v) {
        // position must index expandedStates, and the array must be at least as long as packViews.
        // With zero packs the expand branch runs but its loop does nothing.
        if (this.activity.expandedStates[this.position]) {
            this.arrowView.setBackgroundResource(R.drawable.android_order_trace_info_more);
            this.activity.expandedStates[this.position] = false;
            View packsMoney = this.packView.findViewById(R.id.packs_money);
            View packsList = this.packView.findViewById(R.id.pack_list_view);
            this.packView.findViewById(R.id.comment_list_item_line0).setVisibility(8);
            packsList.setVisibility(8);
            packsMoney.setVisibility(8);
        } else if (this.activity.packViews.size() <= 0 || this.activity.packViews.size() > 1) {
            // collapse every other expanded pack before expanding this one
            for (int i = 0; i < this.activity.packViews.size(); i++) {
                // The loop also visits this position, but it is already known to be collapsed
                // there, so it is passed over.
                if (this.activity.expandedStates[i]) {
                    this.activity.expandedStates[i] = false;
                    View packsMoney2 = this.activity.packViews.get(i).findViewById(R.id.packs_money);
                    View packsList2 = this.activity.packViews.get(i).findViewById(R.id.pack_list_view);
                    this.activity.packViews.get(i).findViewById(R.id.comment_list_item_line0).setVisibility(8);
                    packsList2.setVisibility(8);
                    packsMoney2.setVisibility(8);
                    ((ImageView) this.activity.packViews.get(i).findViewById(R.id.pack_info_detail)).setBackgroundResource(R.drawable.android_order_trace_info_more);
                }
            }
            // After the loop, this pack is the only open one among packViews.
            this.arrowView.setBackgroundResource(R.drawable.android_order_trace_info_less);
            this.activity.expandedStates[this.position] = true;
            View packsMoney = this.packView.findViewById(R.id.packs_money);
            View packsList = this.packView.findViewById(R.id.pack_list_view);
            this.packView.findViewById(R.id.comment_list_item_line0).setVisibility(0);
            packsList.setVisibility(0);
            packsMoney.setVisibility(0);
        } else {
            // With exactly one pack there is nothing else to collapse, so it expands directly.
            this.arrowView.setBackgroundResource(R.drawable.android_order_trace_info_less);
            this.activity.expandedStates[this.position] = true;
            View packsMoney = this.packView.findViewById(R.id.packs_money);
            View packsList = this.packView.findViewById(R.id.pack_list_view);
            this.packView.findViewById(R.id.comment_list_item_line0).setVisibility(0);
            packsList.setVisibility(0);
            packsMoney.setVisibility(0);
        }
    }
}
