/*
 * Handles title bar clicks for StZCFragment. If the left image is selected, a click deselects it
 * and sends tag "3" to the page with no data. Otherwise the click selects it and requests the
 * category list. The right button starts StSearchActivity.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;

import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

class ZcTitleListener implements StuanTitle.TitleBarListener {
    ZcTitleListener(StZCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        if (fragment.title.findViewById(R.id.stuan_title_left_img).isSelected()) {
            fragment.setTabSelected(false);
            fragment.webWrapper.sendData2Javascript("3", null);
        } else {
            fragment.setTabSelected(true);
            fragment.loadCategoryList();
        }
    }

    @Override
    public void onRightClick() {
        fragment.startActivity(new Intent(fragment.context, StSearchActivity.class));
    }

    final StZCFragment fragment;
}
