/*
 * Records a MORE_APP_RECOMEND analytics event and opens WebActivity on a fixed download page.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.stuan.util.AnalyticsHelper;

class MoreAppRecommendClickListener implements View.OnClickListener {
	final StMoreFragment fragment;

	MoreAppRecommendClickListener(StMoreFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		AnalyticsHelper.startWithTag(fragment.context, "MORE_APP_RECOMEND");
		Intent intent = new Intent(fragment.context, WebActivity.class);
		// The page address travels under the "url" key, which is the only extra this intent
		// carries.
		intent.putExtra("url", "http://m.shop.example/download/inner_android.html?v=t");
		fragment.startActivity(intent);
	}
}
