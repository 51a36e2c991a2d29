/*
 * Untitled dialog holding a single progress spinner, with show, dismiss and isShowing under
 * loading names.
 */
package com.weltetia.app.stuan.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中提示框
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Activity activity) {
		super(activity);
		// The no-title feature must be requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ProgressBar(activity));
	}

	public void showLoading() {
		show();
	}

	public void hideLoading() {
		dismiss();
	}

	public boolean isLoadingShown() {
		return isShowing();
	}
}
