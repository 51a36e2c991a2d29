/*
 * GridView that measures its height against a very large AT_MOST limit, so it reports the height
 * of all its rows instead of one row inside a scrolling parent.
 */
package com.weltetia.app.mall.utils.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 按全部条目的高度测量，放在滚动视图中使用
 */
public class JDGridView extends GridView {

	public JDGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0x1fffffff, View.MeasureSpec.AT_MOST));
	}
}
