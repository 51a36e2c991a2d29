/*
 * Declares the item-click callback, given the list, the clicked view, its position and its id.
 */
package com.weltetia.app.stuan.view.waterfall.lib;

import android.view.View;
import android.widget.Adapter;

/**
 * 瀑布流列表的条目点击回调
 */
public interface STAdapterView<T extends Adapter> {

	public interface OnItemClickListener {
		void onItemClick(STAdapterView<?> parent, View view, int position, long id);
	}
}
