/*
 * Posted by ProductImageListener after a failed download; replaces the image with a no-image
 * ExceptionDrawable built from the controller's activity and its string resource.
 */
package com.weltetia.app.mall.home;

import android.widget.ImageView;

import com.weltetia.app.mall.utils.ExceptionDrawable;
import com.weltetia.app.stmall.R;

class ShowErrorImageRunnable implements Runnable {

	final ProductImageListener parent;
	private final ImageView imageView;
	
	ShowErrorImageRunnable(ProductImageListener parent, ImageView imageView) {
		this.parent = parent;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		imageView.setImageDrawable(new ExceptionDrawable(this.parent.controller.activity, this.parent.controller.activity.getResources().getString(R.string.no_image)));
	}
}
