/*
 * Answers every web page's location request by granting it immediately, without showing a prompt.
 */
package com.weltetia.app.mall.utils;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * 允许网页获取位置（如门店、配送地图），不保存授权
 */
public class GeoWebChromeClient extends WebChromeClient {

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The arguments are origin, allow = true and retain = false, so the grant is not
		// remembered and the next request comes back here.
		callback.invoke(origin, true, false);
	}
}
