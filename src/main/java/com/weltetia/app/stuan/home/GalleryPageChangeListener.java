/*
 * Keeps the gallery arrows in step with the selected image; imageAdapter must be set, as
 * SetAdapterRunnable does, before pages change.
 */
package com.weltetia.app.stuan.home;

import android.support.v4.view.ViewPager;
import android.view.View;

/** The previous arrow hides on the first image, the next arrow on the last. */
class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {

    final StDetailFragment fragment;

    GalleryPageChangeListener(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With three images last is 2, so position 0 hides the previous arrow and position 2 hides
        // the next; one image hides both, and INVISIBLE keeps the arrows' space.
        int last = fragment.imageAdapter.getCount() - 1;
        fragment.previousImageLayout.setVisibility(position <= 0 ? View.INVISIBLE : View.VISIBLE);
        fragment.nextImageLayout.setVisibility(position < last ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
