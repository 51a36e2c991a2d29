/*
 * ViewBinder that gives subclasses first try through subBind and otherwise delegates to the
 * DataBinder, whose result is returned. getSimpleImageProcessor casts that same DataBinder, so it
 * works only when the binder passed in is a SimpleImageProcessor.
 */
package com.weltetia.app.mall.utils;

import com.weltetia.app.mall.utils.binder.DataBinder;
import com.weltetia.app.mall.utils.processor.SimpleImageProcessor;

/**
 * 适配器的绑定器：先由 subBind 处理特殊视图，其余交给 DataBinder
 */
public class SimpleSubViewBinder implements SimpleBeanAdapter.ViewBinder {

	private final DataBinder dataBinder;

	public SimpleSubViewBinder(DataBinder dataBinder) {
		this.dataBinder = dataBinder;
	}

	@Override
	public boolean bind(SimpleBeanAdapter.SubViewHolder holder) {
		return subBind(holder) || dataBinder.bind(holder);
	}

	protected boolean subBind(SimpleBeanAdapter.SubViewHolder holder) {
		return false;
	}

	protected SimpleImageProcessor getSimpleImageProcessor() {
		return (SimpleImageProcessor) dataBinder;
	}
}
