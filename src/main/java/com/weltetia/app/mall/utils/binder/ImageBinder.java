/*
 * Shows one image in a holder's sub-view, reusing the bitmap already held by the shared ImageState
 * when there is one, otherwise asking Universal Image Loader for the digest's URL and recording
 * the outcome on that state. Subclasses can change which view receives the image by overriding
 * bindView.
 */
package com.weltetia.app.mall.utils.binder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.weltetia.app.mall.utils.SimpleBeanAdapter;
import com.weltetia.app.mall.utils.bitmapcache.ImageLoader;

/**
 * 把一张网络图片显示到子视图：已加载的直接显示，否则下载后显示并记入图片状态
 */
public class ImageBinder {

	private final SimpleBeanAdapter.SubViewHolder viewHolder;
	private final ImageLoader.ImageState state;

	public ImageBinder(SimpleBeanAdapter.SubViewHolder viewHolder, ImageLoader.ImageState defaultState) {
		this.viewHolder = viewHolder;
		this.state = defaultState;
	}

	public SimpleBeanAdapter.SubViewHolder getViewHolder() {
		return viewHolder;
	}

	/**
	 * 图片要显示到的视图；返回null则不显示
	 */
	protected View bindView() {
		return viewHolder.getSubView();
	}

	public void bind() {
		Bitmap bitmap = state.getBitmap();
		if (bitmap != null) {
			show(bitmap);
			return;
		}
		// Reached when the state has no usable bitmap: none yet, a failure, or a recycled one. The
		// listener fills the state, so later binds of the same digest skip the download.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(state.getDigest().getUrl(), new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				state.success(loadedImage);
				show(loadedImage);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				state.failure();
			}
		});
	}

	private void show(Bitmap bitmap) {
		View view = bindView();
		// Any other view, including null, is left untouched.
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		}
	}
}
