/*
 * Key listener for an error dialog that consumes back and search key events, so neither key can
 * close it.
 */
package com.weltetia.app.mall;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 屏蔽返回键和搜索键，对话框只能通过按钮关闭
 */
/*package*/ class ErrorKeyBlockListener implements DialogInterface.OnKeyListener {

	final ErrorActivity activity;
	
	/*package*/ ErrorKeyBlockListener(ErrorActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		
		// True marks the event as handled; any other key returns false and is processed normally.
		return (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH);
	}
}
