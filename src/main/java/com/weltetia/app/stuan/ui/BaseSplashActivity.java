/*
 * Splash-screen base that only adds a protected splashDelay, default 1000, for subclasses to read
 * or override.
 */
package com.weltetia.app.stuan.ui;

import android.os.Bundle;

import com.weltetia.app.mall.utils.MyActivity;

public abstract class BaseSplashActivity extends MyActivity {

	protected int splashDelay = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
