/*
 * Makes an adapter list look endless by reporting a huge count and mapping positions back onto the
 * real data.
 */
package com.weltetia.app.mall.utils;

import android.content.Context;

import java.util.List;

/**
 * 循环显示的适配器：条目数为无限大，位置按实际数量取余
 */
public class CirculationGalleryAdapter extends MySimpleAdapter {

	public CirculationGalleryAdapter(Context context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}

	public int getActualCount() {
		return super.getCount();
	}

	@Override
	public int getCount() {
		// An empty list stays empty, so getItem never takes a modulo by zero.
		return getActualCount() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// E.g. with 3 items, position 7 gives item 1.
		return super.getItem(position % getActualCount());
	}
}
