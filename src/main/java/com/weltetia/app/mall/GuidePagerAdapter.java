/*
 * Pager adapter that shows the guide activity's pages list. Each page's View is both the child
 * added to the pager and the key object returned for that position.
 */
package com.weltetia.app.mall;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.weltetia.app.mall.utils.Log;

/*package*/ class GuidePagerAdapter extends PagerAdapter {

	final GuideActivity activity;
	
	/*package*/ GuidePagerAdapter(GuideActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
		// The view is looked up again by position instead of using object, so pages must not
		// change between adding and removing a page.
		container.removeView((View) activity.pages.get(position));
	}

	@Override
	public int getCount() {
		
		// The page count follows the list's current size.
		return activity.pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		Log.d("GuideActivity", "item position: " + position);
		View page = (View) activity.pages.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		
		// An identity check is enough because instantiateItem returns the page view itself as the
		// key.
		return arg0 == arg1;
	}
}
