/*
 * ListView that ignores the parent's height spec and measures with a very large AT_MOST bound
 * instead, so its measured height follows its rows.
 */
package com.weltetia.app.mall.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class JDListView extends ListView {
	public JDListView(Context context) {
		super(context);
	}

	public JDListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JDListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int calHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
				View.MeasureSpec.getSize(0x1fffffff), View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, calHeightMeasureSpec);
	}

}
