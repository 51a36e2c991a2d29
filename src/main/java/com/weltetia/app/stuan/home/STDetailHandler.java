package com.weltetia.app.stuan.home;

import android.os.Handler;
import android.os.Message;

class STDetailHandler extends Handler {
    STDetailHandler(STDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages 9989 (tick) and 9990 (end) advance the first page's countdown; they are skipped
        // while that fragment is absent. Other codes are ignored.
        switch(msg.what) {
            case 9989:
            case 9990:
                StDetailFragment fragment = (StDetailFragment) activity.pagerAdapter.getFragment(0);
                if(fragment!=null)
                    fragment.tickCountdown();
                break;
        }
    }

    final STDetailActivity activity;
}
