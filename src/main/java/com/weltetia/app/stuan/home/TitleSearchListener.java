/*
 * Title bar listener for the demo fragment: the right button starts StSearchActivity and the left
 * button is given no action.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;

import com.weltetia.app.stuan.ui.StuanTitle;

/** The title's search button opens the search page. */
class TitleSearchListener implements StuanTitle.TitleBarListener {

    final StDemoFragment fragment;

    TitleSearchListener(StDemoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        fragment.startActivity(new Intent(fragment.context, StSearchActivity.class));
    }
}
