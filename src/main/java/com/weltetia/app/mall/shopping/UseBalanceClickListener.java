/*
 * Records that the use-balance option was clicked and asks the activity to show its use-balance
 * message from the use_balance2 string resource.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.stmall.R;

/**
 * 使用余额点击事件
 *
 */
class UseBalanceClickListener implements View.OnClickListener {

	final FillOrderActivity activity;

	UseBalanceClickListener(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.useBalanceClicked = true;
		activity.showUseBalanceMessage(activity.getResources().getString(R.string.use_balance2));
	}

}
