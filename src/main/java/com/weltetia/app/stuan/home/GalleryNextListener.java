package com.weltetia.app.stuan.home;

import android.view.View;

/** Steps the gallery on one image; the page change listener sets the arrows. */
class GalleryNextListener implements View.OnClickListener {

    final StDetailFragment fragment;

    GalleryNextListener(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int next = fragment.imagePager.getCurrentItem() + 1;
        if (fragment.imageAdapter != null && next < fragment.imageAdapter.getCount()) {
            fragment.imagePager.setCurrentItem(next, true);
        }
    }
}
