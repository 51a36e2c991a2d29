/*
 * Vertical layout that hides its first child above the top with a negative top margin and reveals
 * it as the user drags down over content that cannot scroll further up. Interception starts the
 * drag, onTouchEvent follows it at half the finger distance, and release either starts a refresh
 * or snaps back. The refreshing flag blocks new pulls until finishRefreshing is called.
 */
package com.weltetia.app.mall.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新：第一个子视图为刷新提示（平时藏在上方），第二个为内容；内容在顶部时下拉露出提示，
 * 拉过提示的高度后松开开始刷新
 */
public class PullRefreshLayout extends LinearLayout {

	public interface PullActionListener {
		void onRefreshStart();
	}

	public interface PullStateListener {
		void onPullIdle();

		void onPullNotReady();

		void onPullReadyToRefresh();

		void onPullReset();
	}

	private PullActionListener actionListener;
	private PullStateListener stateListener;
	private boolean enableStopInActionView;
	private boolean readyToRefresh;
	private boolean refreshing;
	private int headerHeight;
	private float downY;
	private final int touchSlop;

	public PullRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		View header = getChildAt(0);
		// Measured without limits so its natural height is known before layout; that height is the
		// pull distance needed to refresh.
		header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = header.getMeasuredHeight();
		setHeaderOffset(0);
	}

	public void setOnActionPullListener(PullActionListener listener) {
		actionListener = listener;
	}

	public void setOnPullStateChangeListener(PullStateListener listener) {
		stateListener = listener;
	}

	/**
	 * 刷新期间是否停在露出提示的位置
	 */
	public void setEnableStopInActionView(boolean enable) {
		enableStopInActionView = enable;
	}

	public boolean isReadyToRefresh() {
		return readyToRefresh;
	}

	public void finishRefreshing() {
		refreshing = false;
		readyToRefresh = false;
		setHeaderOffset(0);
		if (stateListener != null) {
			stateListener.onPullIdle();
		}
	}

	/**
	 * @param offset 提示露出的高度
	 */
	private void setHeaderOffset(int offset) {
		LayoutParams params = (LayoutParams) getChildAt(0).getLayoutParams();
		// The margin is offset minus the header height, with the offset capped at twice that
		// height. With a 100 px header, offset 0 gives -100 (hidden), 100 gives 0 (fully shown),
		// and 250 is capped to 200, giving 100.
		params.topMargin = Math.min(offset, headerHeight * 2) - headerHeight;
		getChildAt(0).setLayoutParams(params);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		}
		// Takes over only a downward move past touch slop, while the content child is already at
		// its top and no refresh is running.
		return !refreshing && event.getAction() == MotionEvent.ACTION_MOVE && event.getY() - downY > touchSlop
				&& !getChildAt(1).canScrollVertically(-1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshing) {
			return false;
		}
		// Half the drag distance and never negative; for example, a 300 px pull gives 150.
		int offset = (int) Math.max(0, (event.getY() - downY) / 2);
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			setHeaderOffset(offset);
			boolean ready = offset >= headerHeight;
			// The listener hears only when readiness flips, not on every move.
			if (ready != readyToRefresh && stateListener != null) {
				if (ready) {
					stateListener.onPullReadyToRefresh();
				} else {
					stateListener.onPullNotReady();
				}
			}
			readyToRefresh = ready;
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (readyToRefresh) {
				refreshing = true;
				// With enableStopInActionView the header stays fully shown while refreshing;
				// otherwise it hides at once.
				setHeaderOffset(enableStopInActionView ? headerHeight : 0);
				if (actionListener != null) {
					actionListener.onRefreshStart();
				}
			} else {
				setHeaderOffset(0);
				if (stateListener != null) {
					stateListener.onPullReset();
				}
			}
			return true;
		}
		return true;
	}
}
