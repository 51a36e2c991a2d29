/*
 * Single callback that ActionBarFm invokes last in onActivityCreated, after initViews.
 */
package com.weltetia.app.stuan.ui;

public interface ReadyCallback {
	/**
	 * 视图显示后的回调函数
	 */
	public void onReady();
}
