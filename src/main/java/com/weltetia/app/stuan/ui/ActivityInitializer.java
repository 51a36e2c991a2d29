/*
 * Three setup hooks that BaseFmActivity.onCreate calls in order: onPrepare, onInitView, then
 * onInitData.
 */
package com.weltetia.app.stuan.ui;

import android.os.Bundle;

public interface ActivityInitializer {
	// 准备数据前
	public void onPrepare(Bundle savedInstanceState);

	// 界面初始化
	public void onInitView(Bundle savedInstanceState);

	// 准备数据
	public void onInitData(Bundle savedInstanceState);
}
