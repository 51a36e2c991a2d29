/*
 * List with a pull-down header and an optional load-more footer. Touch moves in onTouchEvent
 * resize the header and fire onRefresh on a release past 60 pixels. onScroll fires onLoadMore when
 * the last row shows. The refreshing and loadingMore flags block repeat calls until the owner
 * calls stopRefresh or stopLoadMore.
 */
package com.weltetia.app.stuan.view.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.weltetia.app.stuan.view.waterfall.lib.STAbsListView;
import com.weltetia.app.stuan.view.waterfall.lib.STAdapterView;

/**
 * 带下拉刷新和滚动到底加载更多的列表；头部占第0行
 */
public class STListView extends ListView implements STAbsListView, STAdapterView<ListAdapter>,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AbsListView.RecyclerListener {

	public interface XListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final STListViewHeader header;
	private final STListViewFooter footer;
	private XListViewListener listener;
	private STAdapterView.OnItemClickListener itemClickListener;
	private STAbsListView.RecyclerListener recyclerListener;
	private boolean pullLoading, refreshing, loadingMore;
	private float lastY = -1;

	public STListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new STListViewHeader(context);
		footer = new STListViewFooter(context);
		addHeaderView(header);
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(XListViewListener l) {
		listener = l;
	}

	/**
	 * The footer is added only when enabled and no footer view exists yet, and it is removed when
	 * disabled.
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoading = enable;
		if (enable && getFooterViewsCount() == 0) {
			addFooterView(footer);
		} else if (!enable) {
			removeFooterView(footer);
		}
	}

	public void setOnItemClickListener(STAdapterView.OnItemClickListener l) {
		itemClickListener = l;
		// The list registers itself with the base class and forwards clicks with the same
		// position, which counts the header row.
		super.setOnItemClickListener(this);
	}

	public void setRecyclerListener(STAbsListView.RecyclerListener l) {
		recyclerListener = l;
		super.setRecyclerListener(this);
	}

	/**
	 * Until this runs after onRefresh, the header stays open in the refreshing state and drags are
	 * ignored.
	 */
	public void stopRefresh() {
		refreshing = false;
		header.setState(0);
		header.setVisiableHeight(0);
	}

	public void stopLoadMore() {
		loadingMore = false;
		footer.setState(0);
	}

	public void scrollToPosition(int position) {
		setSelection(position);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float deltaY = lastY == -1 ? 0 : ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0 && !refreshing && (header.getVisiableHeight() > 0 || deltaY > 0)) {
				// Header height grows by the finger move divided by 1.8, so a 90 pixel drag adds
				// 50 pixels, and upward moves shrink it.
				header.setVisiableHeight(header.getVisiableHeight() + (int) (deltaY / 1.8f));
				header.setState(header.getVisiableHeight() > 60 ? 1 : 0);
			}
		} else if (ev.getAction() != MotionEvent.ACTION_DOWN) {
			// Any action other than down or move, such as up or cancel, ends the drag.
			lastY = -1;
			if (!refreshing && header.getVisiableHeight() > 0) {
				// 松开时超过阈值则刷新，否则收回头部
				if (header.getVisiableHeight() > 60 && listener != null) {
					refreshing = true;
					header.setState(2);
					listener.onRefresh();
				} else {
					// At 60 pixels or less, or with no listener, the header closes without
					// refreshing.
					header.setVisiableHeight(0);
				}
			}
		} else {
			lastY = ev.getRawY();
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 最后一行出现时加载下一页
		if (pullLoading && !loadingMore && listener != null && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Set before onLoadMore so further scroll events do not call it again; the header and
			// footer rows alone never count as content.
			loadingMore = true;
			footer.setState(2);
			listener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		itemClickListener.onItemClick(this, view, position, id);
	}

	@Override
	public void onMovedToScrapHeap(View view) {
		recyclerListener.onMovedToScrapHeap(view);
	}
}
