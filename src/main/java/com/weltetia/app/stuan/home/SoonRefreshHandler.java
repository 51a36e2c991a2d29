package com.weltetia.app.stuan.home;

import android.os.Handler;
import android.os.Message;

/**
 * Reacts to tick (9989) and end (9990) messages by advancing page 0's countdown. Every other code
 * is ignored.
 */
class SoonRefreshHandler extends Handler {
    
    final STSoonDetailActivity activity;

    SoonRefreshHandler(STSoonDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 9989:
        case 9990:
            
            STSoonDetailFragment fragment = (STSoonDetailFragment) activity.pagerAdapter.getFragment(0);
            if (fragment != null) {
                fragment.tickCountdown();
            }
            break;
        default:
            break;
        }
    }
}
