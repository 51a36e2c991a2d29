/*
 * Downloads a URL through the given HttpGroup, decodes the response into a Bitmap with ImageUtil
 * and sets it on the image view on the UI thread; on a request error or when decoding yields null,
 * the no-image drawable is shown only if showNoImage is true.
 */
package com.weltetia.app.mall.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.weltetia.app.stmall.R;

/**
 * 下载图片显示到图片视图；失败时可显示“暂无图片”
 */
public class NoImageUtils {

	public static void initImageView(final MyActivity activity, HttpGroup httpGroup, final ImageView imageView, String url,
			final boolean showNoImage) {
		httpGroup.add(url, null, new HttpGroup.OnAllListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onProgress(int progress, int max) {
			}

			@Override
			public void onEnd(HttpGroup.HttpResponse response) {
				show(ImageUtil.createBitmap(ImageUtil.InputWay.createInputWay(response), 0, 0));
			}

			@Override
			public void onError(HttpGroup.HttpError error) {
				show(null);
			}

			private void show(final Bitmap bitmap) {
				// HTTP callbacks can arrive off the UI thread, so the view change is posted to the
				// activity's main-thread handler.
				activity.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						} else if (showNoImage) {
							imageView.setImageDrawable(new ExceptionDrawable(activity, activity.getString(R.string.no_image)));
						}
					}
				});
			}
		});
	}
}
