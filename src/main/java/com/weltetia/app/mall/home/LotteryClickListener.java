/*
 * Handles the lottery shortcut tap by requesting a pay token for "lottery" with empty URL
 * parameters; LotteryUrlListener receives the resulting URL.
 */
package com.weltetia.app.mall.home;

import android.view.View;

import com.weltetia.app.mall.open.InterfaceActivity;
import com.weltetia.app.mall.utils.URLParamMap;

class LotteryClickListener implements View.OnClickListener {
    final HomeMainActivity activity;

    LotteryClickListener(final HomeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InterfaceActivity.requestPayToken("lottery", new URLParamMap(), new LotteryUrlListener(this));
    }
}
