/*
 * ExpandableListView with pull-down-to-refresh: a header row added at construction grows as the
 * user drags down from the top, and releasing past the measured height of the header content
 * starts a refresh. Pull handling only runs once setOnRefreshListener has been called; it moves
 * refreshState through PULL_To_REFRESH, RELEASE_To_REFRESH and REFRESHING, and the caller ends a
 * refresh with stopRefresh. After release, a Scroller animates the header height and computeScroll
 * applies each step on redraw. Scroll events are also forwarded to an optional ScrollListener.
 */
package com.weltetia.app.stuan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.view.waterfall.STListViewHeader;

/**
 * 封装ExpandableListView，实现下拉刷新效果
 * 
 */
public class StuanEListView extends ExpandableListView implements AbsListView.OnScrollListener {

	/**
	 * Raw Y of the previous touch event; -1 means no gesture is in progress, so the next event
	 * seeds it.
	 */
	private float lastY = -1;
	private Scroller scroller;
	private ScrollListener scrollListener;
	private RefreshListener refreshListener;
	/**
	 * Gates all pull handling in onTouchEvent; only setOnRefreshListener sets it, even when given
	 * null.
	 */
	private boolean hasRefreshListener;
	private boolean pullRefreshEnabled = true;

	/**
	 * Cached in onScroll so notifyScrollIdle can report the position when scrolling stops.
	 */
	private int firstVisibleItem;

	// -- header view
	private STListViewHeader header;

	LinearLayout headerContent;

	/**
	 * Set by HeaderLayoutListener after the first layout and 0 until then; a pull must exceed it
	 * to arm a refresh.
	 */
	int headerContentHeight;

	private int refreshState;

	private static final int REFRESHING = 2;

	private static final int DONE = 3;

	private static final int RELEASE_To_REFRESH = 0;

	private static final int PULL_To_REFRESH = 1;

	private RotateAnimation rotateUpAnimation;
	private RotateAnimation rotateDownAnimation;

	private ImageView headerArrow;
	private TextView headerHint;
	private TextView headerTime;
	private ProgressBar headerProgress;

	public StuanEListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());

		// init header view
		header = new STListViewHeader(context);
		headerContent = (LinearLayout) header
				.findViewById(R.id.xlistview_header_content);
		headerArrow = (ImageView) header.findViewById(R.id.xlistview_header_arrow);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		headerProgress = (ProgressBar)header.findViewById(R.id.xlistview_header_progressbar);
		addHeaderView(header);
		
		header.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeaderLayoutListener(this));
		setOnScrollListener(this);

		// Type 1 is Animation.RELATIVE_TO_SELF, so the pivot is the view's center; each animation
		// turns it 180 degrees in 180 ms and keeps the end pose.
		rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, 1, 0.5F, 1, 0.5F);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(180L);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, 1, 0.5F, 1, 0.5F);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(180L);
		rotateDownAnimation.setFillAfter(true);

		// Starts in DONE, so the first drag moves the state to pull or release.
		this.refreshState = DONE;
		this.hasRefreshListener = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		notifyScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	private void notifyScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (this.scrollListener != null) {
			scrollListener.onScrolled(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// send to user's listener
		if (scrollState == 0) {
			// State 0 is SCROLL_STATE_IDLE, so the listener hears only about stops, not touch or
			// fling scrolling.
			notifyScrollIdle();
		}
	}

	private void notifyScrollIdle() {
		if (scrollListener != null) {
			this.scrollListener.onScrollIdle(this.firstVisibleItem);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (this.hasRefreshListener) {
			// Seeds lastY when ACTION_DOWN was not seen; the first move then has a delta of 0.
			if (this.lastY == -1.0F) {
				lastY = ev.getRawY();
			}
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				lastY = ev.getRawY();
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				float deltaY = ev.getRawY() - lastY;
				lastY = ev.getRawY();
				// The header only moves while the list is at its top and the header is already
				// open or the finger moves down, which lets an upward drag shrink an open header.
				if ((getFirstVisiblePosition() == 0)
						&& ((header.getVisiableHeight() > 0) || (deltaY > 0.0F))) {
					// Dividing by 1.8 damps the pull: a 90 px finger move opens the header by 50
					// px.
					updateHeader(deltaY / 1.8F);
				}
				break;
			}
			default:
				// Any other action, such as up or cancel, ends the gesture.
				lastY = -1.0F;
				if (getFirstVisiblePosition() == 0) {
					if ((this.pullRefreshEnabled) && (this.refreshState != REFRESHING)
							&& (this.header.getVisiableHeight() > this.headerContentHeight)) {
						refreshState = REFRESHING;
						// Header state 2 pairs with REFRESHING, as updateHeader passes 1 for
						// release and 0 for pull.
						header.setState(2);
						invokeRefresh();
					}
					// Runs even when a refresh has just started, so the header settles at
					// headerContentHeight instead of staying at the drag height.
					resetHeader();
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	private void updateHeader(float rawDelta) {
		// The int cast truncates toward zero, so a damped move smaller than 1 px does not change
		// the height.
		header.setVisiableHeight((int) rawDelta
				+ header.getVisiableHeight());
		if (pullRefreshEnabled) {
			if (refreshState != REFRESHING) {
				// Example: with a content height of 120, a visible height of 130 means releasing
				// now will refresh, while 100 keeps the pull state.
				if (header.getVisiableHeight() > headerContentHeight) {
					refreshState = RELEASE_To_REFRESH;
					header.setState(1);
				} else {
					refreshState = PULL_To_REFRESH;
					header.setState(0);
				}
			}
		}
		// Keeps the list at its first row while the header resizes.
		setSelection(0);
	}

	/**
	 * Animates the header to headerContentHeight while refreshing and to 0 otherwise. Example:
	 * refreshing at height 300 with content 120 scrolls by -180 over 400 ms. A closed header, or a
	 * refreshing one at or below the content height, is left as it is.
	 */
	private void resetHeader() {
		int headerVisiableHeight = header.getVisiableHeight();
		if (headerVisiableHeight == 0)
			return;
		if ((refreshState == REFRESHING)
				&& (headerVisiableHeight <= headerContentHeight))
			return;
		int i = 0;
		if ((refreshState == REFRESHING)
				&& (headerVisiableHeight > headerContentHeight)) {
			i = headerContentHeight;
		}
		scroller.startScroll(0, headerVisiableHeight, 0, i
				- headerVisiableHeight, 400);

		// The redraw calls computeScroll, which applies the scroller's steps.
		postInvalidate();
	}
	
	/**
	 * pull down to refresh listener
	 */
	public interface RefreshListener {
		public void onRefresh();
	}

	/**
	 * 滚动事件监听
	 * 
	 */
	public interface ScrollListener {

		/**
		 * 滚动并空闲的时候触发.
		 * @param firstVisibleItem ：当前显示的首个条目索引
		 */
		public void onScrollIdle(int firstVisibleItem);

		/**
		 * 正在滚动事件.
		 * @param view：当前滚动的listview
		 * @param firstVisibleItem：当前第一个显示的索引
		 * @param visibleItemCount：正在显示的条目数
		 * @param totalItemCount
		 */
		public void onScrolled(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount);
	}
	
	private void invokeRefresh() {
		if (this.refreshListener != null) {
			this.refreshListener.onRefresh();
		}
	}

	/**
	 * Ends refreshing and scrolls the header back.
	 */
	public void stopRefresh() {
		// Setting DONE before resetHeader makes it target 0, so the header closes fully.
		refreshState = DONE;
		setSelection(0);
		resetHeader();
	}

	@Override
	public void computeScroll() {
		// True while the animation runs; each frame sets the current height and asks for another
		// redraw until it finishes.
		if (scroller.computeScrollOffset()) {
			header.setVisiableHeight(scroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	public void setOnRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		hasRefreshListener = true;
	}

	/**
	 * 是否支持下拉刷新功能
	 */
	public void setPullRefreshEnable(boolean pullRefreshEnable) {
		// Turning it off hides the header and stops state changes and refreshes, but drags still
		// resize the hidden header because onTouchEvent keeps handling them.
		this.pullRefreshEnabled = pullRefreshEnable;
		if (!this.pullRefreshEnabled)
			header.setVisibility(View.INVISIBLE);
		else
			header.setVisibility(View.VISIBLE);
	}

	/**
	 * Replaces any earlier listener; null stops scroll notifications.
	 */
	public void setSELOnScrollListener(ScrollListener sl) {
		this.scrollListener = sl;
	}
}
