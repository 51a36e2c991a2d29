/*
 * ImageSwitcher that asks its ViewPager to stop intercepting at every stage of touch handling, so
 * drags on the switcher are not taken over as page swipes. The pager must be set through setmPager
 * before any touch arrives.
 */
package com.weltetia.app.mall.home.slide;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;

public class JDImageSwitcher extends ImageSwitcher{
	
	private ViewPager pager;
	
	public ViewPager getmPager() {
		return pager;
	}

	public void setmPager(ViewPager pager) {
		this.pager = pager;
	}

	public JDImageSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public JDImageSwitcher(Context context) {
		super(context);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Made on the pager, the request also passes up to the pager's own parents.
		pager.requestDisallowInterceptTouchEvent(true);

		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		pager.requestDisallowInterceptTouchEvent(true);
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		pager.requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(event);
	}
}
