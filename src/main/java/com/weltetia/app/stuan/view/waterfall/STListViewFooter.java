/*
 * Footer shown by STListView for loading more; setState swaps the hint text and the progress bar.
 */
package com.weltetia.app.stuan.view.waterfall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetia.app.stmall.R;

/**
 * 列表底部“加载更多”，状态 0 普通、1 松开加载、2 加载中
 */
public class STListViewFooter extends LinearLayout {

	private View progressBar;
	private TextView hint;

	public STListViewFooter(Context context) {
		super(context);
		addView(LayoutInflater.from(context).inflate(R.layout.stuan_xlistview_footer, null));
		progressBar = findViewById(R.id.xlistview_footer_progressbar);
		hint = (TextView) findViewById(R.id.xlistview_footer_hint_textview);
	}

	public void setState(int state) {
		// Only state 2 shows the progress bar, and only state 1 shows the ready hint, so any other
		// value acts as 0; INVISIBLE keeps the footer's height steady between states.
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
		hint.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
		hint.setText(state == 1 ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
	}
}
