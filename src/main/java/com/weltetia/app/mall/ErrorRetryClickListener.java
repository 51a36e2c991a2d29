/*
 * Click listener that passes a view click to the error activity as action 0.
 */
package com.weltetia.app.mall;

import android.view.View;

/*package*/ class ErrorRetryClickListener implements View.OnClickListener {

	final ErrorActivity activity;
	
	/*package*/ ErrorRetryClickListener(ErrorActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.handleAction(0);
	}
}
