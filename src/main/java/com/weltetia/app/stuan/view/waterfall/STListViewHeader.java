/*
 * Pull-down header whose container height STListView changes during a drag; setState updates the
 * arrow, spinner and hint only when the state changes.
 */
package com.weltetia.app.stuan.view.waterfall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltetia.app.stmall.R;

/**
 * 下拉刷新的头部：可见高度随手指变化，状态 0 下拉、1 松开刷新、2 刷新中
 */
public class STListViewHeader extends LinearLayout {

	private LinearLayout container;
	private ImageView arrow;
	private ProgressBar progressBar;
	private TextView hint;
	/**
	 * Starts at 0, so setState(0) before any other state does nothing.
	 */
	private int state = 0;

	public STListViewHeader(Context context) {
		super(context);
		// 初始高度为0，内容贴底显示
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.stuan_xlistview_header, null);
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		arrow = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hint = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
	}

	public void setState(int state) {
		// Skipping an unchanged state avoids resetting the views on each move event.
		if (state == this.state)
			return;
		arrow.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
		if (state == 0) {
			hint.setText(R.string.xlistview_header_hint_normal);
		} else if (state == 1) {
			hint.setText(R.string.xlistview_header_hint_ready);
		} else {
			hint.setText(R.string.xlistview_header_hint_loading);
		}
		this.state = state;
	}

	public void setVisiableHeight(int height) {
		// Negative heights, as from an upward drag, are clamped to 0.
		if (height < 0)
			height = 0;
		// The container was added with LinearLayout params, so this cast holds.
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

	public int getVisiableHeight() {
		// Reads the height last set on the container's params, not the measured height.
		return container.getLayoutParams().height;
	}
}
