/*
 * Gallery that, once a listener is set, reports on each selection whether images exist left and
 * right of the selected position as 1 or 0 flags in a new Border.
 */
package com.weltetia.app.mall.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

/**
 * 商品图片画廊：选中项改变时告知两侧是否还有图片（1 有，0 没有）
 */
public class ProductImagesView extends Gallery {

	public interface BorderListener {
		void onChange(Border border);
	}

	public static class Border {
		public int left;
		public int right;
	}

	private BorderListener borderListener;

	public ProductImagesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The view installs its own selection listener; calling setOnItemSelectedListener later
		// replaces it and stops border reports.
		setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (borderListener != null) {
					Border border = new Border();
					border.left = position > 0 ? 1 : 0;
					// With 3 images at position 2, left is 1 and right is 0; a single image gives
					// 0 and 0.
					border.right = position < getCount() - 1 ? 1 : 0;
					borderListener.onChange(border);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void setBorderListener(BorderListener borderListener) {
		this.borderListener = borderListener;
	}
}
