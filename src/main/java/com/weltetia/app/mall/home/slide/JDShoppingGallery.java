/*
 * A Gallery that, once it has been given the outer ViewPager, asks that pager not to intercept
 * touches each time its own intercept check runs.
 */
package com.weltetia.app.mall.home.slide;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 首页中可左右滑动的商品画廊；滑动时不让外层的ViewPager翻页
 */
public class JDShoppingGallery extends Gallery {

	private ViewPager pager;

	public JDShoppingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setmPager(ViewPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (pager != null) {
			// The request is repeated on every check because a parent clears it at the start of
			// each new gesture.
			pager.requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(ev);
	}
}
