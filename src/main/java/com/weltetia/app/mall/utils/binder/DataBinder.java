/*
 * Contract for putting one holder's data into its sub-view.
 */
package com.weltetia.app.mall.utils.binder;

import com.weltetia.app.mall.utils.SimpleBeanAdapter;

/**
 * 把一项数据绑定到子视图上，返回true表示已处理
 */
public interface DataBinder {
	boolean bind(SimpleBeanAdapter.SubViewHolder holder);
}
