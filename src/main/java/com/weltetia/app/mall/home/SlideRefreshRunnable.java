/*
 * Pushes the sliding data list from SlidingDataManager into the activity and its pager adapter,
 * notifies the adapter so the pager redraws, then shows the slide hint.
 */
package com.weltetia.app.mall.home;

import com.weltetia.app.mall.entity.JdSlidingData;
import com.weltetia.app.mall.home.slide.SlidingDataManager;

import java.util.List;

class SlideRefreshRunnable implements Runnable
{
    final HomeUpdateListener home;

    SlideRefreshRunnable( HomeUpdateListener home )
    {
        this.home = home;
    }

    public void run()
    {
        // update slide data
        List<JdSlidingData> slideData = SlidingDataManager.instance.getSlidingDataList();
        home.activity.setSlideData( slideData );
        // The adapter gets its data before notifyDataSetChanged, so the pager rebinds with the new
        // list.
        home.activity.pagerAdapter.setViewPagerData( slideData );
        home.activity.pagerAdapter.notifyDataSetChanged();
        HomeMainActivity.showSlideHint();
    }
}
