package com.weltetia.app.stuan.home;

import android.view.View;

/** Steps the gallery back one image; the page change listener sets the arrows. */
class GalleryPrevListener implements View.OnClickListener {

    final StDetailFragment fragment;

    GalleryPrevListener(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int current = fragment.imagePager.getCurrentItem();
        if (current > 0) {
            fragment.imagePager.setCurrentItem(current - 1, true);
        }
    }
}
