package com.weltetia.app.mall.utils.frame;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;

/**
 * A frame of child activities above a bottom bar of tabs that scrolls sideways, with an arrow at
 * the end it can scroll to. A child opens over the one before it; Back in a child returns to the
 * one before, and in the first child of a tab finishes the frame.
 */
public class ScrollableTabActivity extends ActivityGroup {

	/** Tabs ignore touches while false. */
	public static boolean isCanOnTouch = true;

	/** The child activities' page. */
	protected ViewGroup contentView;
	/** The scrolling bar; its first child holds the tabs. */
	public View bottomBar;
	public View arrow_left;
	public View arrow_right;
	public boolean isShowArrow;
	/** -1 keeps the bottom bar hidden. */
	public int navigationDisplayMode;

	private final ArrayList<String> history = new ArrayList<String>();
	private final ArrayList<TabBarButton> tabs = new ArrayList<TabBarButton>();
	private final Handler handler = new Handler();
	private int childCount;

	/**
	 * Ties the navigation to its frame, for the tasks that show it later.
	 */
	public static class NavigationOwner {
		final ScrollableTabActivity activity;

		public NavigationOwner(ScrollableTabActivity activity) {
			this.activity = activity;
		}
	}

	/**
	 * Adds a tab; the tabs share the bar's width, and the arrows show when they don't fit.
	 */
	protected void addTab(TabBarButton tab, View.OnClickListener listener) {
		tabs.add(tab);
		tab.setOnClickListener(listener);
		tab.setOnTouchListener(new TabTouchBlocker(this));
		LinearLayout bar = (LinearLayout) ((ViewGroup) bottomBar).getChildAt(0);
		TabBarButtonDrawable.width = DPIUtil.dip2px(64);
		TabBarButtonDrawable.height = DPIUtil.dip2px(50);
		bar.addView(tab, new LinearLayout.LayoutParams(TabBarButtonDrawable.width, TabBarButtonDrawable.height));
		isShowArrow = tabs.size() * TabBarButtonDrawable.width > DPIUtil.getWidth();
		bottomBar.setOnTouchListener(new ArrowScrollListener(this));
		arrow_right.setVisibility(isShowArrow ? View.VISIBLE : View.GONE);
	}

	protected void selectTab(int index) {
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(i).setSelected(i == index);
		}
	}

	protected TabBarButton getTab(int index) {
		return tabs.get(index);
	}

	public void showNavigation() {
		bottomBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Opens the intent's activity over the current child. With the single-instance flag it
	 * reuses the one instance of that class.
	 */
	public void startSubActivity(Intent intent) {
		String id = intent.getComponent().getClassName();
		if (!intent.getBooleanExtra("com.360buy:singleInstanceFlag", false)) {
			id += "#" + childCount++;
		}
		history.remove(id);
		history.add(id);
		showChild(id, intent);
		handler.post(new NavigationShowTask(new NavigationOwner(this)));
	}

	private void showChild(String id, Intent intent) {
		if (Log.D) {
			Log.d("ScrollableTabActivity", "showChild() -->> " + id);
		}
		Window window = getLocalActivityManager().startActivity(id, intent);
		contentView.removeAllViews();
		contentView.addView(window.getDecorView(), new ViewGroup.LayoutParams(-1, -1));
	}

	/** The child on top, or null before the first. */
	@Override
	public android.app.Activity getCurrentActivity() {
		return history.isEmpty() ? null : getLocalActivityManager().getActivity(history.get(history.size() - 1));
	}

	/**
	 * Closes every child but the current one, so Back starts again from it.
	 */
	public void removeAllHistory() {
		while (history.size() > 1) {
			getLocalActivityManager().destroyActivity(history.remove(0), true);
		}
	}

	/**
	 * Closes every child and empties the page.
	 */
	public void removeRootView() {
		getLocalActivityManager().removeAllActivities();
		history.clear();
		contentView.removeAllViews();
	}

	/**
	 * A child that finishes is closed; when it was on top, the one before it is shown again. The
	 * last one finishes the frame.
	 */
	@Override
	public void finishFromChild(android.app.Activity child) {
		int index = history.size() - 1;
		for (int i = 0; i < history.size(); i++) {
			if (getLocalActivityManager().getActivity(history.get(i)) == child) {
				index = i;
			}
		}
		String id = history.isEmpty() ? null : history.remove(index);
		if (history.isEmpty()) {
			finish();
			return;
		}
		getLocalActivityManager().destroyActivity(id, true);
		if (index < history.size()) {
			return;
		}
		String previous = history.get(history.size() - 1);
		showChild(previous, getLocalActivityManager().getActivity(previous).getIntent());
	}
}
