/*
 * Makes createImageBinder abstract, so each subclass must supply its own ImageBinder while the
 * inherited bind and show steps stay the same.
 */
package com.weltetia.app.mall.utils.binder;

import com.weltetia.app.mall.utils.SimpleBeanAdapter;
import com.weltetia.app.mall.utils.bitmapcache.ImageLoader;
import com.weltetia.app.mall.utils.processor.SimpleImageProcessor;

/**
 * 由子类决定每张图片的 ImageBinder
 */
public abstract class ImageBinderFactory extends SimpleImageProcessor {

	@Override
	protected abstract ImageBinder createImageBinder(SimpleBeanAdapter.SubViewHolder viewHolder, ImageLoader.ImageState defaultState);
}
