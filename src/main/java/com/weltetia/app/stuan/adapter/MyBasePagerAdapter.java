/*
 * Serves a fixed, ordered list of fragments to a ViewPager, each carrying an int id for lookup,
 * and tells the newly selected page if it implements Selectable. Pages are added with addPage;
 * getItem hands out the stored instances, while getFragment finds attached ones through
 * FragmentPagerAdapter's tag scheme.
 */
package com.weltetia.app.stuan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;

public class MyBasePagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {


  private final ArrayList<PageEntry> pages = new ArrayList<PageEntry>();
  private FragmentManager fragmentManager;
  private ViewPager viewPager;
  private static boolean debug = false;

  public static interface Selectable {
    public void onSelected();
  }

  public MyBasePagerAdapter(FragmentActivity activity, ViewPager viewPager) {
    super(activity.getSupportFragmentManager());
    fragmentManager = activity.getSupportFragmentManager();
    this.viewPager = viewPager;
  }

  private String makeTag(int viewId, int index) {
    // Matches the tag FragmentPagerAdapter gives a fragment when item ids equal positions, e.g.
    // pager id 7 and index 2 give "android:switcher:7:2".
    return "android:switcher:" + viewId + ":" + index;
  }

  /**
   * The scan never stops early, so with duplicate ids the last matching index wins; -1 means no
   * page has the id.
   */
  public int findPageIndex(int id) {
      int index = -1;
      for (int i = 0; i < pages.size(); ++i) {
          if (pages.get(i).id == id) {
              index = i;
          }
      }
      return index;
  }

  public MyBasePagerAdapter addPage(Fragment fragment, int id) {
    PageEntry entry = new PageEntry(fragment, id);
    pages.add(entry);
    return this;
  }

  /**
   * Returns null while the fragment for that index has not been attached.
   */
  public Fragment getFragment(int index) {
    String targetFragmentTag = makeTag(viewPager.getId(), index);
    return fragmentManager.findFragmentByTag(targetFragmentTag);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
      if (debug)
          Log.e("MyBasePagerAdapter", "====destroyItem=======");
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public Fragment getItem(int position) {
    return pages.get(position).fragment;
  }

  @Override
  public int getItemPosition(Object object) {
      if (Log.E) {
          Log.e("MyBasePagerAdapter", "===getItemPosition===" + object.toString());
      }
      return POSITION_UNCHANGED;
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {

  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public void onPageSelected(int position) {
    Fragment fragment = getFragment(position);
    if (fragment instanceof Selectable) {
        ((Selectable) fragment).onSelected();
    }
  }

  final class PageEntry {
    private final Fragment fragment;
    private final int id;

    PageEntry(Fragment fragment, int id) {
      this.fragment = fragment;
      this.id = id;
    }
  }
}
