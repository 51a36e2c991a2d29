/*
 * Default DataBinder for image cells. It accepts a holder only when the sub-view is an ImageView
 * and the data is a String URL, looks up the shared ImageState for that URL at original size, and
 * hands both to an ImageBinder. Subclasses swap the binder through createImageBinder.
 */
package com.weltetia.app.mall.utils.processor;

import android.widget.ImageView;

import com.weltetia.app.mall.utils.SimpleBeanAdapter;
import com.weltetia.app.mall.utils.binder.DataBinder;
import com.weltetia.app.mall.utils.binder.ImageBinder;
import com.weltetia.app.mall.utils.bitmapcache.ImageLoader;

/**
 * 图片视图的绑定：数据为图片地址
 */
public class SimpleImageProcessor implements DataBinder {

	@Override
	public boolean bind(SimpleBeanAdapter.SubViewHolder holder) {
		if (!(holder.getSubView() instanceof ImageView) || !(holder.getSubData() instanceof String)) {
			return false;
		}
		show(holder, ImageLoader.getImageState(new ImageLoader.ImageDigest((String) holder.getSubData())));
		return true;
	}

	public void show(SimpleBeanAdapter.SubViewHolder holder, ImageLoader.ImageState imageState) {
		createImageBinder(holder, imageState).bind();
	}

	protected ImageBinder createImageBinder(SimpleBeanAdapter.SubViewHolder viewHolder, ImageLoader.ImageState defaultState) {
		return new ImageBinder(viewHolder, defaultState);
	}
}
