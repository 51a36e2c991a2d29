/*
 * Swaps the address screen's two list containers for an empty-state panel: both containers are
 * cleared, the second is made invisible, and the inflated panel is added to the first.
 */
package com.weltetia.app.mall.shopping;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.stmall.R;

class EmptyEasyAddrRunnable implements Runnable {
    final EasyGoAddrListActivity activity;

    EmptyEasyAddrRunnable(EasyGoAddrListActivity easyGoAddrListActivity) {
        this.activity = easyGoAddrListActivity;
    }

    public void run() {
        LayoutInflater.from(this.activity);
        LinearLayout user_info_view = (LinearLayout) this.activity.findViewById(R.id.list_liear);
        LinearLayout address_list = (LinearLayout) this.activity.findViewById(R.id.list_liear2);
        // The panel is empty_easy_addr_view inside the empty_easy_addr layout. Its child at index
        // 1 is cast to Button, so that slot must hold a button, and it gets a
        // LoginGateClickListener built with this runnable.
        RelativeLayout view = (RelativeLayout) ImageUtil.inflate(R.layout.empty_easy_addr, null).findViewById(R.id.empty_easy_addr_view);
        ((Button) view.getChildAt(1)).setOnClickListener(new LoginGateClickListener(this));
        user_info_view.removeAllViews();
        address_list.removeAllViews();
        // 4 is View.INVISIBLE, so the second list keeps its space but shows nothing.
        address_list.setVisibility(4);
        user_info_view.addView(view);
    }
}
