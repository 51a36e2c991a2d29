/*
 * Builds ViewPager pages from TabInfo entries, each holding a fragment class and argument bundle,
 * and tells the selected page if it implements Selectable.
 */
package com.weltetia.app.stuan.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

public class TabsAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

  private FragmentActivity activity;

  private ViewPager viewPager;

  private ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();

  public static interface Selectable {
    public void onSelected();
  }

  /**
   * Same tag FragmentPagerAdapter assigns when item ids equal positions; the lookup returns null
   * if that page is not attached.
   */
  private String makeTag(int viewId, int index) {
    return "android:switcher:" + viewId + ":" + index;
  }

  public Fragment getFragmentAt(int index) {
    String targetFragmentTag = makeTag(viewPager.getId(), index);
    return activity.getSupportFragmentManager().findFragmentByTag(targetFragmentTag);
  }

  final class TabInfo {
    private Class<?> clazz;
    private Bundle args;
  }

  @Override
  public int getCount() {
    return tabs.size();
  }

  /**
   * A new fragment is built from the class name and args on each call; FragmentPagerAdapter calls
   * this only when no fragment with the page's tag is attached.
   */
  @Override
  public Fragment getItem(int position) {
    TabInfo info = tabs.get(position);
    return Fragment.instantiate(activity, info.clazz.getName(), info.args);
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {

  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public void onPageSelected(int position) {
    // Looks up the attached fragment instead of calling getItem, which would build a fresh
    // instance.
    Fragment fragment = getFragmentAt(position);
    if (fragment instanceof Selectable) {
        ((Selectable) fragment).onSelected();
    }
  }

  protected TabsAdapter(FragmentActivity activity, ViewPager viewPager) {
    super(activity.getSupportFragmentManager());
    this.activity = activity;
    this.viewPager = viewPager;
  }

}
