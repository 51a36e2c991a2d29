/*
 * Groups the scroll and recycling callbacks of a waterfall list, which passes itself as the view
 * argument.
 */
package com.weltetia.app.stuan.view.waterfall.lib;

import android.view.View;

/**
 * 瀑布流列表的滚动与回收回调
 */
public interface STAbsListView {

	public interface OnScrollListener {
		void onScrollStateChanged(STAbsListView view, int scrollState);

		void onScroll(STAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	public interface RecyclerListener {
		void onMovedToScrapHeap(View view);
	}
}
