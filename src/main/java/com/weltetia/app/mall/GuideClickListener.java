/*
 * Click listener that starts the main screen from the guide activity.
 */
package com.weltetia.app.mall;

import android.view.View;

/*package*/ class GuideClickListener implements View.OnClickListener {

	final GuideActivity activity;
	
	/*package*/ GuideClickListener(GuideActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.startMain();
	}
}
