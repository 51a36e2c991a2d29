/*
 * Opens the help page for the limited-time buy list in a WebActivity inside the app frame when the
 * title bar's right button is tapped.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.stmall.R;

class LimitBuyHelpClickListener implements View.OnClickListener {

    final LimitBuyListActivity activity;

    LimitBuyHelpClickListener(LimitBuyListActivity activity2) {
        activity = activity2;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleRightButton:
                Intent intent = new Intent(activity, WebActivity.class);
                // TextUtils.isEmpty treats both null and "" as empty, so in either case a fixed
                // default help page is used in place of the activity's helpUrl.
                intent.putExtra("url", TextUtils.isEmpty(activity.helpUrl) ? "http://m.mall.example/help/app/miaosha.html" : activity.helpUrl);
                activity.startActivityInFrame(intent);
                break;
        }
    }
}
