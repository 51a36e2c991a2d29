/*
 * Runnable that puts the promotion view into its loading state. It refreshes the index indicator
 * for the current commercial count and shows the loading image with a drawable made from the
 * loading string. It also marks the first indicator child with the current-item background.
 */
package com.weltetia.app.mall.utils.ui.view;

import android.view.View;

import com.weltetia.app.mall.utils.ExceptionDrawable;
import com.weltetia.app.stmall.R;

class ShowLoadingTask implements Runnable {
	final CommodityPromotionView promotionView;

	ShowLoadingTask(CommodityPromotionView owner) {
		super();
		promotionView = owner;
	}

	public void run() {
		promotionView.showIndex(promotionView.getCommercialCount());
		promotionView.loadingImage.setVisibility(View.VISIBLE);
		promotionView.loadingContainer.setVisibility(View.VISIBLE);
		promotionView.loadingImage.setImageDrawable(new ExceptionDrawable(promotionView.context, promotionView.context.getString(R.string.loading)));
		// The container can have no children, so child 0 is checked before its background is set.
		if (null != promotionView.loadingContainer.getChildAt(0)) {
			promotionView.loadingContainer.getChildAt(0)
					.setBackgroundResource(R.drawable.android_activities_cur);
		}
	}
}
