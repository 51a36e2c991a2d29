/*
 * Click listener that passes a view click to the error activity as action -1.
 */
package com.weltetia.app.mall;

import android.view.View;

/*package*/ class ErrorCloseClickListener implements View.OnClickListener {

	final ErrorActivity activity;
	
	/*package*/ ErrorCloseClickListener(ErrorActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.handleAction(-1);
	}
}
