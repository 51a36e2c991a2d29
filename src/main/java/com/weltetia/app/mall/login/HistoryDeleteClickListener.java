package com.weltetia.app.mall.login;

import android.view.animation.AnimationUtils;
import android.content.DialogInterface;

import com.weltetia.app.stmall.R;

/**
 * A click listener that deletes an item from the login history list.
 */
class HistoryDeleteClickListener implements DialogInterface.OnClickListener {

    final HistoryAdapter owner;

    private final int position;
    private final String itemText;

    /**
     * position indexes historyItems and itemText is the same entry's text, so both must describe
     * the same row.
     */
    HistoryDeleteClickListener(HistoryAdapter owner, int position, String itemText) {
        this.owner = owner;
        this.position = position;
        this.itemText = itemText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // remove item from list
        owner.adapter.activity.historyItems.remove(position);
        // The in-memory list is trimmed by position first, then the stored history by text.
        owner.adapter.activity.removeHistoryItem(itemText);
        // Call this after the removal so the adapter sees the new count.
        owner.adapter.notifyDataSetChanged();
        // if there are no items left, hide the list
        if (owner.adapter.activity.historyItems.size() <= 0) {
            // Once the last entry is gone, the empty list slides out and is hidden.
            owner.adapter.activity.toggleHistoryVisibility(AnimationUtils.loadAnimation(owner.adapter.activity.context, R.anim.view_out), false);
        }
    }
}
