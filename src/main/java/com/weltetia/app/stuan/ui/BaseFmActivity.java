/*
 * Base activity that runs the ActivityInitializer hooks in order from onCreate, right after the
 * framework's own setup, and routes the menu and back keys to overridable hooks. It also keeps one
 * reusable Toast, so a new hint replaces the text of the current toast instead of stacking another
 * one.
 */
package com.weltetia.app.stuan.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.weltetia.app.mall.utils.Log;

public abstract class BaseFmActivity extends FragmentActivity implements
		ActivityInitializer {

	private Toast toast;

	private void showToastWithDuration(String cHintString, int duration) {
		if ((cHintString.length() != 0) || (getBaseContext() == null)) {
			if (this.toast != null) {
				this.toast.setDuration(duration);
				this.toast.setText(cHintString);
			} else {
				this.toast = Toast.makeText(getBaseContext(), cHintString,
						duration);
			}
			this.toast.show();
		}
	}

	public void showToast(String cHintString) {
		// Duration 0 is Toast.LENGTH_SHORT.
		showToastWithDuration(cHintString, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onPrepare(savedInstanceState);
		onInitView(savedInstanceState);
		onInitData(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			Log.d("BaseFmActivity", "KEYCODE_MENU is in");
			onMenuKey();
			break;
		case KeyEvent.KEYCODE_BACK:
			// Returning true from onBackKey consumes the key; false lets the default back handling
			// run.
			if (onBackKey()) {
				return true;
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	public boolean onMenuKey() {
		return false;
	}

	public boolean onBackKey() {
		return false;
	}
}
