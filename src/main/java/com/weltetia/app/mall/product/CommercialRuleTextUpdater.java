/*
 * Copies the activity's rule title and rule content into two text views when run.
 */
package com.weltetia.app.mall.product;

import android.widget.TextView;

class CommercialRuleTextUpdater implements Runnable {

    private final TextView titleView;

    private final TextView ruleView;

    final CommercialRuleActivity activity;

    CommercialRuleTextUpdater(CommercialRuleActivity activity2, TextView titleView, TextView ruleView) {
        activity = activity2;
        this.titleView = titleView;
        this.ruleView = ruleView;
    }

    /**
     * Reads the fields at run time, so it shows whatever values the activity holds when this runs.
     */
    public void run() {
        titleView.setText(activity.ruleTitle);
        ruleView.setText(activity.ruleContent);
    }
}
