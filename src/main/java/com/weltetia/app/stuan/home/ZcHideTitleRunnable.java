/*
 * Sets the title's left image to INVISIBLE, which hides it but keeps its space in the layout,
 * reaching the title through the wrapper's fragment.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

import com.weltetia.app.stmall.R;

class ZcHideTitleRunnable implements Runnable {
    ZcHideTitleRunnable(StZCFragment.ZcWebWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.fragment.title.findViewById(R.id.stuan_title_left_img).setVisibility(View.INVISIBLE);
    }

    final StZCFragment.ZcWebWrapper wrapper;
}
