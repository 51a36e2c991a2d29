/*
 * Serializable wrapper around the pager container from HomeViewpageAdapter.instantiateItem.
 * getViewPager casts that container back to ViewPager for the embedded home activity.
 */
package com.weltetia.app.mall.home.slide;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

class ViewPagerSource implements HomeViewpageAdapter.ViewPagerProvider {
    private final ViewGroup group;
    final HomeViewpageAdapter adapter;

    ViewPagerSource(HomeViewpageAdapter adapter, ViewGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public ViewPager getViewPager() {
        return (ViewPager) group;
    }
}
