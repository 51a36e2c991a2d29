/*
 * Thin BaseFmActivity subclass: onCreate creates a Handler only after the super chain, including
 * the three init hooks, has finished, and onKeyDown just delegates.
 */
package com.weltetia.app.stuan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

public abstract class StuanHybridFmBaseActivity extends BaseFmActivity {

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
