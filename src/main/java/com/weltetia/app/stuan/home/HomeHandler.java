/*
 * Handles messages for the home fragment: what 0 hides the loading view if it exists and is
 * showing, and every other code is ignored.
 */
package com.weltetia.app.stuan.home;

import android.os.Handler;
import android.os.Message;

/** 内部的消息回调 */
class HomeHandler extends Handler {

    final StHomeFragment fragment;

    HomeHandler(StHomeFragment stHomeFragment) {
        fragment = stHomeFragment;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);

        switch (paramMessage.what) {
            case 0:
                if (fragment.loadingView != null && fragment.loadingView.isShowing())
                    fragment.loadingView.hide();
                break;

            default:
                break;
        }
    }
}
