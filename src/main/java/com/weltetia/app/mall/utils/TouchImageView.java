/*
 * Image view drawn through a Matrix: init fits the bitmap into the screen above a bottom strip and
 * centres it, then one-finger drags translate it and pinch gestures or the Img zoom methods scale
 * it about the view centre. Img owns the matrix and pushes it to the view after each change; touch
 * handling and pinch do nothing until init has created it.
 */
package com.weltetia.app.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可拖动、双指缩放及按钮缩放的大图
 */
public class TouchImageView extends ImageView {

	/**
	 * 当前显示的图片及其缩放
	 */
	public class Img {
		private final Matrix matrix = new Matrix();

		public void zoomIn() {
			scale(1.25F);
		}

		public void zoomOut() {
			// 0.8 is the inverse of 1.25, so one zoomIn followed by one zoomOut returns to the
			// same scale.
			scale(0.8F);
		}

		void scale(float factor) {
			// Post-multiplying applies the scale on top of the current translation, pivoting on
			// the view centre rather than the pinch focus.
			matrix.postScale(factor, factor, getWidth() / 2F, getHeight() / 2F);
			setImageMatrix(matrix);
		}

		void translate(float dx, float dy) {
			matrix.postTranslate(dx, dy);
			setImageMatrix(matrix);
		}
	}

	private Img img;
	private float lastX, lastY;
	/**
	 * Fed every touch event before the drag handling.
	 */
	private final ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context) {
		super(context);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				if (img != null) {
					img.scale(detector.getScaleFactor());
				}
				return true;
			}
		});
	}

	/**
	 * 显示图片，居中放在去掉底部 bottom 像素后的区域内
	 */
	public void init(Activity activity, Bitmap bitmap, int bottom) {
		setImageBitmap(bitmap);
		setScaleType(ScaleType.MATRIX);
		img = new Img();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels - bottom;
		// A 1080x1700 area and a 2000x1000 bitmap give min(0.54, 1.7) = 0.54, so the image shows
		// at 1080x540 offset by (0, 580).
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		// setScale replaces whatever the matrix held, and the centring translation is then posted
		// on top of it.
		img.matrix.setScale(scale, scale);
		img.translate((width - bitmap.getWidth() * scale) / 2, (height - bitmap.getHeight() * scale) / 2);
	}

	public Img getImg() {
		return img;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// When one of two fingers lifts, 1 - actionIndex is the remaining finger; using it as the
		// drag anchor stops the image jumping.
		if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2) {
			int index = 1 - event.getActionIndex();
			lastX = event.getX(index);
			lastY = event.getY(index);
		}
		// With two pointers down only the scale detector acts.
		if (img != null && event.getPointerCount() == 1) {
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				img.translate(event.getX() - lastX, event.getY() - lastY);
			}
			// Also updated on ACTION_DOWN, so the first move measures from the touch point.
			lastX = event.getX();
			lastY = event.getY();
		}
		// Consuming every event keeps the following move events coming to this view.
		return true;
	}
}
