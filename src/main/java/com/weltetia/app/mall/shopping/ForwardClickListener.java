/*
 * Click listener that passes any click on its view to the activity's targetButton through
 * performClick.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

/**
 * 将点击转给目标按钮
 *
 */

class ForwardClickListener implements View.OnClickListener {

	final FillOrderActivity activity;

	ForwardClickListener(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.targetButton.performClick();
	}

}
