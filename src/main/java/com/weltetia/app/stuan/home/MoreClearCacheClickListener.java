/*
 * Starts MessagePullService with the Action_Clear_Cache_Image action to clear cached images, and
 * shows a success toast right away.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.service.MessagePullService;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.util.AnalyticsHelper;

class MoreClearCacheClickListener implements View.OnClickListener {
	final StMoreFragment fragment;

	MoreClearCacheClickListener(StMoreFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		AnalyticsHelper.startWithTag(fragment.context, "MORE_SETUP");
		Intent intent = new Intent();
		// The service is addressed and started through the application instance, so this step does
		// not depend on the fragment's context.
		intent.setClass(MyApplication.getInstance(), MessagePullService.class);
		intent.setAction("Action_Clear_Cache_Image");
		MyApplication.getInstance().startService(intent);
		// The toast appears as soon as the service is asked to start, without waiting for any
		// clearing to finish.
		Toast.makeText(fragment.context, fragment.getString(R.string.local_cache_clear_image_toast_succeed), Toast.LENGTH_SHORT).show();
	}
}
