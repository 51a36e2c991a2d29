/*
 * Contract ActionBarFm relies on: createView answers onCreateView, and loadData runs in
 * onActivityCreated between restoreState and initViews.
 */
package com.weltetia.app.stuan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentViewProvider {

	// 创建视图
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	// 读取数据
	public void loadData(Bundle savedInstance);
}
