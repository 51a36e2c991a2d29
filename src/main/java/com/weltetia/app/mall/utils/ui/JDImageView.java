/*
 * ImageView that derives one side of its measured size from the other using an aspect ratio read
 * from the image styleable. It handles touches but does not claim them.
 */
package com.weltetia.app.mall.utils.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.weltetia.app.stmall.R;

public class JDImageView 
	extends ImageView
{

	private float aspectRatio;
	
	public JDImageView(Context context) {
		super(context);
	}

	public JDImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.image);
		// Attribute index 0 defaults to 1, a square; the one-argument constructor leaves the ratio
		// at 0.
		aspectRatio = typedArray.getFloat(0, 1.0f);
		typedArray.recycle();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int height = View.MeasureSpec.getSize(heightMeasureSpec);
		// A ratio of 1 or more derives height from width, so 300 at 1.5 gives 200. A ratio below 1
		// derives width from height, so 400 at 0.5 gives 200. The spec modes are ignored.
		if(aspectRatio >= 1.0f){
			setMeasuredDimension(width, Math.round(width / aspectRatio));
		}else {
			setMeasuredDimension(Math.round(height * aspectRatio), height);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false after the ImageView handles a down event means this view gets no more
		// events of that gesture.
		super.onTouchEvent(event);
		return false;
	}
}
