/*
 * Receives one commercial image download and then starts the next, so images load one at a time in
 * list order. After a success or an error for index i, it reports to the callback and then loads i
 * + 1. A decoded bitmap is wrapped in a BitmapDrawable and cached under its key. When the key is
 * empty or no bitmap was made, nothing is cached, but onSuccess is still reported.
 */
package com.weltetia.app.mall.utils.ui.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.weltetia.app.mall.entity.Commercial;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;

class ImageLoadListener implements HttpGroup.CustomOnAllListener {
	final CommodityPromotionView promotionView;
	private final CommodityPromotionView.PromotionLoadCallback callback;
	private final int index;
	private final String key;
	private final ArrayList commercials;
	private final HttpGroup httpGroup;

	ImageLoadListener(CommodityPromotionView owner, CommodityPromotionView.PromotionLoadCallback promotionloadcallback, int i, String s, ArrayList arraylist, HttpGroup httpgroup) {
		super();
		promotionView = owner;
		callback = promotionloadcallback;
		index = i;
		key = s;
		commercials = arraylist;
		httpGroup = httpgroup;
	}

	private void loadNextImage(int i) {
		if (Log.D) Log.d("CommodityPromotionView", (new StringBuilder("getActivitesImage -->> loadNext()")).append(i).toString());
		// For example, with 3 commercials the listener for index 2 calls loadNextImage(3), which
		// stops the chain and clears isLoading.
		if (i < commercials.size()) {
			promotionView.loadCommercialImage(i, commercials, (Commercial) commercials.get(i), httpGroup, callback);
		} else {
			promotionView.isLoading = false;
		}
	}

	public void onEnd(HttpGroup.HttpResponse httpResponse) {
		BitmapDrawable bitmapdrawable = null;
		try {
			Bitmap bitmap = ImageUtil.createBitmap(ImageUtil.InputWay.createInputWay(httpResponse), 0, 0);
			if (bitmap != null) {
				// The scale is only computed and logged; the bitmap is not resized.
				calculateImageDimensions(bitmap);
				bitmapdrawable = new BitmapDrawable(bitmap);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On an exception the bitmap is decoded again from the same response, skipping the
			// dimension step.
			bitmapdrawable = new BitmapDrawable(ImageUtil.createBitmap(ImageUtil.InputWay.createInputWay(httpResponse), 0, 0));
		} 
		if (bitmapdrawable != null && !TextUtils.isEmpty(key)) {
			if (Log.D)
				Log.d("CommodityPromotionView", (new StringBuilder("getActivitesImage -->> getIntrinsicWidth=")).append(bitmapdrawable.getIntrinsicWidth()).append("\tgetIntrinsicHeight=").append(bitmapdrawable.getIntrinsicHeight()).toString());
			// This relies on imageCache having been created in ActivityListLoadListener.onEnd
			// before the first load.
			promotionView.imageCache.put(key, bitmapdrawable);
		}
		// onSuccess runs even when nothing was cached, so the callback may get a key that has no
		// cache entry.
		callback.onSuccess(index, key);
		loadNextImage(index + 1);
	}

	public void onError(HttpGroup.HttpError httperror) {
		if (Log.D) {
			Log.d("CommodityPromotionView", (new StringBuilder("getActivitesImage ->> ")).append(httperror.toString()).toString());
		}
		callback.onError(index, key, httperror);
		loadNextImage(index + 1);
	}

	public void onProgress(int i, int j) {
	}

	public void onStart() {
	}

	// Computes the display scale for the loaded image and logs it.
	private void calculateImageDimensions(Bitmap bitmap){
		int width = promotionView.loadingImage.getWidth();
		// When the loading image has not been laid out yet (width 0), this falls back to the
		// screen width minus 10 dp.
		if(width<=0) {
			width = DPIUtil.getWidth() -DPIUtil.dip2px(10.0F);
		}
		float img_width = bitmap.getWidth();
		float img_height = bitmap.getHeight();
		// For example, a 700 px slot and a 350 px wide bitmap give a scale of 2.0.
		float scale = width / img_width;
		if (Log.D) Log.d("CommodityPromotionView", "getActivitesImage -->> mSwitcher.getWidth="+width+"\timg_width="+img_width+"\timg_height="+img_height+"\tscale="+scale+"\tdensity="+DPIUtil.getDensity());
	}
}
