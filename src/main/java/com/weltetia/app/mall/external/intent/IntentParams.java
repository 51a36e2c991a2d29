/*
 * Wraps a launching Intent's integer "code" extra and its full extras bundle; instances are built
 * only through fromIntent.
 */
package com.weltetia.app.mall.external.intent;

import android.content.Intent;
import android.os.Bundle;

/**
 * 外部应用启动本应用时带来的参数：请求码 code 及其余 extras
 */
public class IntentParams {

	private final int code;
	private final Bundle extras;

	private IntentParams(int code, Bundle extras) {
		this.code = code;
		this.extras = extras;
	}

	public static IntentParams fromIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		// A missing code reads as 0, and absent extras become an empty Bundle, so getExtras never
		// returns null.
		return new IntentParams(intent.getIntExtra("code", 0), extras == null ? new Bundle() : extras);
	}

	public int getCode() {
		return code;
	}

	public Bundle getExtras() {
		return extras;
	}
}
