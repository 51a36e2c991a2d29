/*
 * Posted by ProductImageListener to set the downloaded image drawable on its ImageView; the parent
 * listener is kept alongside.
 */
package com.weltetia.app.mall.home;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class SetDrawableRunnable implements Runnable {
	
	final ProductImageListener parent;
	private final Drawable drawable;
	private final ImageView imageView;

	SetDrawableRunnable(ProductImageListener parent, Drawable drawable, ImageView imageView) {
		this.parent = parent;
		this.drawable = drawable;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		imageView.setImageDrawable(drawable);
	}
}
