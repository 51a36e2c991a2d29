/*
 * Pages a list of image URLs through a ViewPager, creating one ImageView per position on first use
 * and reusing it afterwards, with images drawn by the universal image loader.
 */
package com.weltetia.app.stuan.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;

public class ImageAdapter extends PagerAdapter {

  private Context context;
  private List<String> urls;
  /**
   * Views are cached by position and never evicted, so each position keeps one view for the
   * adapter's life.
   */
  private HashMap<Integer, ImageView> viewsByPosition;

  public ImageAdapter(Context context, List<String> urls) {
    this.context = context;
    this.urls = urls;
    this.viewsByPosition = new HashMap<Integer, ImageView>();
  }

  @Override
  public void destroyItem(View view, int position, Object objects) {
    ImageView imageView = (ImageView) objects;
    com.nostra13.universalimageloader.core.ImageLoader.getInstance().cancelDisplayTask(imageView);
    imageView.setImageBitmap(null);
  }

  @Override
  public int getCount() {
    return urls == null ? 0 : urls.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, and the rebuild is
    // served from the cache.
    return POSITION_NONE;
  }

  @Override
  public Object instantiateItem(View view, int position) {
    ImageView imageView;
    if (viewsByPosition.containsKey(position)){
      imageView = viewsByPosition.get(position);
    } else {
      String url = urls.get(position).toString();
      imageView = new ImageView(context);
      imageView.setTag(url);
      imageView.setLayoutParams(new ViewGroup.LayoutParams(240, 200));
      viewsByPosition.put(position, imageView);
      ((ViewPager) view).addView(imageView);
    }

    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage((String) imageView.getTag(), imageView);

    return imageView;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == (View) object;
  }

}
