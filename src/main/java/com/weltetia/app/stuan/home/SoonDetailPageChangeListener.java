/*
 * Keeps the image viewer's arrows in step with the selected page, including pages reached by
 * swiping. The previous arrow hides on page 0 and the next arrow hides on the last page.
 */
package com.weltetia.app.stuan.home;

import android.support.v4.view.ViewPager;
import android.view.View;

class SoonDetailPageChangeListener implements ViewPager.OnPageChangeListener {

    final STSoonDetailFragment fragment;

    SoonDetailPageChangeListener(STSoonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        int last = fragment.imageAdapter.getCount() - 1;
        int next = position;

        if (next <= 0) {
            fragment.previewButton.setVisibility(View.INVISIBLE);
        } else {
            fragment.previewButton.setVisibility(View.VISIBLE);
        }

        // Example with 4 images: position 0 shows only the next arrow, positions 1 and 2 show
        // both, and position 3 shows only the previous arrow.
        if (next < last) {
            fragment.nextButton.setVisibility(View.VISIBLE);
        } else {
            fragment.nextButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
