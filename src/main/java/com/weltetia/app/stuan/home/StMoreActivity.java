/*
 * Activity whose only work is setting the stuan_more_layout content view in onPrepare; its view
 * and data hooks are empty.
 */
package com.weltetia.app.stuan.home;

import android.os.Bundle;

import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.BaseFmActivity;

/**
 * “更多”界面的Activity
 */
public class StMoreActivity extends BaseFmActivity {

	@Override
	public void onPrepare(Bundle savedInstanceState) {
		setContentView(R.layout.stuan_more_layout);
	}

	@Override
	public void onInitView(Bundle savedInstanceState) {
	}

	@Override
	public void onInitData(Bundle savedInstanceState) {
	}
}
