/*
 * Hides an activity's loading overlay by posting onHideModal through the activity, so the call
 * runs wherever MyActivity.post delivers it rather than on the caller's thread.
 */
package com.weltetia.app.mall.utils;

/**
 * 页面加载效果：加载结束时去掉遮罩并通知页面
 */
public class DefaultEffectHandle {

	private final MyActivity activity;

	public DefaultEffectHandle(MyActivity activity) {
		this.activity = activity;
	}

	public void removeModal() {
		activity.post(new Runnable() {
			@Override
			public void run() {
				activity.onHideModal();
			}
		});
	}
}
