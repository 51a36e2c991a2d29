/*
 * On click, takes the pack at this listener's position from the "data" array of the activity's
 * packsData and passes it to PacksListActivity.handlePackClick.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class PacksDetailClickListener implements View.OnClickListener {
    final PacksListActivity activity;
    private final int position;

    PacksDetailClickListener(PacksListActivity packsListActivity, int i) {
        this.activity = packsListActivity;
        this.position = i;
    }

    public void onClick(View v) {
        PacksListActivity.handlePackClick(this.activity, this.activity.packsData.getJSONArrayOrNull("data").getJSONObjectOrNull(this.position));
    }
}
