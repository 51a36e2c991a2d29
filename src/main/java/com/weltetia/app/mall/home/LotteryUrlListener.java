/*
 * Receives the lottery URL and posts an OpenLotteryUrlRunnable to the home activity, which it
 * reaches through its click listener.
 */
package com.weltetia.app.mall.home;

import com.weltetia.app.mall.utils.CommonUtil;

class LotteryUrlListener implements CommonUtil.BrowserUrlListener {
    final LotteryClickListener lotteryClick;

    LotteryUrlListener(final LotteryClickListener lotteryClick) {
        this.lotteryClick = lotteryClick;
    }

    @Override
    public void onComplete(String openUrl) {
        lotteryClick.activity.post(new OpenLotteryUrlRunnable(this, openUrl));
    }
}
