/*
 * Receives the product image download for one ImageView. On error it posts a no-image placeholder;
 * on success it decodes the response into a bitmap and posts that. Either way the view is changed
 * through controller.activity.post, not inside the callback.
 */
package com.weltetia.app.mall.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;

class ProductImageListener implements HttpGroup.CustomOnAllListener {

	final PanicBuyingController controller;
	private final ImageView imageView;
	
	ProductImageListener(PanicBuyingController controller, ImageView imageView) {
		this.controller = controller;
		this.imageView = imageView;
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		if(Log.D){
			Log.d("PanicBuying", " -->> " + error.getErrorCodeStr());
		}
		controller.activity.post(new ShowErrorImageRunnable(this, imageView));
	}

	@Override
	public void onStart() {}

	@Override
	public void onEnd(HttpGroup.HttpResponse httpResponse) {
		
		if(Log.D) {
			Log.d("PanicBuying", " -->> onEnd");
		}
		
		// The decoded bitmap is wrapped in a BitmapDrawable so SetDrawableRunnable can set it.
		Bitmap bitmap = ImageUtil.createBitmap(ImageUtil.InputWay.createInputWay(httpResponse), 0, 0);
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		controller.activity.post(new SetDrawableRunnable(this, drawable, imageView));
	}

	@Override
	public void onProgress(int progress, int max) {}
}
