/*
 * Activity based on BaseFmActivity that also implements ActivityInitializer; all three of its
 * lifecycle hooks are empty, so it sets no content view and loads nothing itself.
 */
package com.weltetia.app.stuan.home;

import android.os.Bundle;

import com.weltetia.app.stuan.ui.ActivityInitializer;
import com.weltetia.app.stuan.ui.BaseFmActivity;

public class StHomeActivity  extends BaseFmActivity implements ActivityInitializer {


	@Override
	public void onPrepare(Bundle savedInstanceState) {
	}

	@Override
	public void onInitView(Bundle savedInstanceState) {
	}

	@Override
	public void onInitData(Bundle savedInstanceState) {
	}
}
