/*
 * An ImageView that keeps the width its parent measures and derives its height from the image size
 * set beforehand, so the view keeps the image's aspect ratio; until both sizes are positive it
 * measures like a plain ImageView.
 */
package com.weltetia.app.stuan.view.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按图片原始宽高比缩放高度的ImageView
 */
public class STScaleImageView extends ImageView {

	private int imageWidth;
	private int imageHeight;

	public STScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The setters only store the value and request no layout, so a new size takes effect at the
	 * next measure pass.
	 */
	public void setImageWidth(int width) {
		imageWidth = width;
	}

	public void setImageHeight(int height) {
		imageHeight = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 宽度不变，高度按比例计算
		if (imageWidth > 0 && imageHeight > 0) {
			int width = getMeasuredWidth();
			// Integer math with the multiplication first: a measured width of 300 and an image of
			// 400×600 gives 300*600/400 = 450.
			setMeasuredDimension(width, width * imageHeight / imageWidth);
		}
	}
}
