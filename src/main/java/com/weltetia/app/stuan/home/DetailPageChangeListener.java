/*
 * Forwards only page selection from the detail pager to the activity's pager adapter; scrolling
 * and scroll-state callbacks do nothing.
 */
package com.weltetia.app.stuan.home;

import android.support.v4.view.ViewPager;

/** Tells the pager's pages when one of them is selected. */
class DetailPageChangeListener implements ViewPager.OnPageChangeListener {

    final STDetailActivity activity;

    DetailPageChangeListener(STDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // pagerAdapter must already be assigned on the activity when a page is selected.
        activity.pagerAdapter.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
