/*
 * Dialog key listener that consumes every key event, so no key, back included, can act on or
 * dismiss the dialog.
 */
package com.weltetia.app.mall;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MainKeyBlockListener implements DialogInterface.OnKeyListener {

	final MainActivity activity;
	
	/*package*/ MainKeyBlockListener(MainActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		return true;
	}
}
