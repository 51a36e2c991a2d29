/*
 * Creates thin horizontal dividers for LinearLayout lists. One method builds full-width layout
 * params one dp high with the given pixel margins; the other adds an ImageView painted with a
 * drawable resource to a parent using those params.
 */
package com.weltetia.app.mall.home.slide;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.utils.DPIUtil;

public class DividerUtil {
	/** 给列表cell间添加分隔线的布局参数 */
	public static LinearLayout.LayoutParams createDividerParams(int left, int top,
			int right, int bottom) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(1));
		params.setMargins(left, top, right, bottom);
		return params;
	}

	public static void addDividerView(ViewGroup parent, LinearLayout.LayoutParams params,
			int resId) {
		ImageView line = new ImageView(MyApplication.getInstance()
				.getApplicationContext());
		line.setBackgroundResource(resId);
		parent.addView(line, params);

	}

}
