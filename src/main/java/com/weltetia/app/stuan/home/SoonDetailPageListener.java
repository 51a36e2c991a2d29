/*
 * Reacts when the detail activity's pager settles on a page: it records the position as
 * currentIndex, calls requestSkuInfo and selects the matching tab.
 */
package com.weltetia.app.stuan.home;

import android.support.v4.view.ViewPager;

import com.weltetia.app.mall.utils.Log;

class SoonDetailPageListener implements ViewPager.OnPageChangeListener {

    final STSoonDetailActivity activity;

    SoonDetailPageListener(STSoonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stored first, so the two calls that follow can read the new index from the activity.
        activity.currentIndex = position;
        Log.v("STSoonDetailActivity", "onPageSelected mCurItem = " + activity.currentIndex);
        activity.requestSkuInfo();
        activity.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
