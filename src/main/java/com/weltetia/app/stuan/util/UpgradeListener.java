/*
 * Receives the version-check reply and passes its changes, version, url, upgrade and size fields,
 * plus the manual flag, to ApplicationUpgradeHelper.tryUpgrade. Start, error and progress events
 * are ignored, so a failed request makes no upgrade call here.
 */
package com.weltetia.app.stuan.util;

import android.app.Activity;

import com.weltetia.app.mall.utils.ApplicationUpgradeHelper;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

class UpgradeListener implements HttpGroup.OnAllListener {
	
	private final Activity activity;
	private final boolean manualCheck;
	
	
	UpgradeListener( Activity activity, boolean manualCheck ) {
		this.activity = activity;
		this.manualCheck = manualCheck;
	}
	
	@Override
	public void onStart() {}
	
	@Override
	public void onEnd( HttpGroup.HttpResponse httpResponse ) {
		JSONObjectProxy json = httpResponse.getJSONObject();
		String changes = json.getStringOrNull( "changes" );
		String version = json.getStringOrNull( "version" );
		String url = json.getStringOrNull( "url" );
		String upgrade = json.getStringOrNull( "upgrade" );
		Integer size = json.getIntOrNull( "size" );
		// Any string field may arrive as null; a missing size becomes -1, so size is never null
		// when passed on.
		if ( size == null ) {
			size = -1;
		}
		ApplicationUpgradeHelper.tryUpgrade(activity, version, upgrade, url, size, changes, manualCheck);
	}

	@Override
	public void onError(HttpGroup.HttpError httpError) {}

	@Override
	public void onProgress(int current, int total) {}
	
}
