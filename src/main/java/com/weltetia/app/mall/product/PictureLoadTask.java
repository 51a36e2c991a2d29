/*
 * Shows the picture held by the price report's picture source in its picture view, centered and
 * scaled to fit.
 */
package com.weltetia.app.mall.product;

import android.widget.ImageView;

class PictureLoadTask implements Runnable {
	final PriceReportActivity activity ;

	PictureLoadTask(PriceReportActivity a) {
	    this.activity = a ;
	}

	@Override
	public void run() {
		this.activity.pictureImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		this.activity.pictureImage.setImageDrawable(this.activity.pictureSource.getPicture());
	}
}
