/*
 * Callback for the server-time request. A nonzero time field in the reply becomes the new server
 * time. onFinish clears ServerTimeUtil.syncing, so a later call can send another request.
 */
package com.weltetia.app.stuan.util;

import android.app.Activity;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同步服务器时间的回调
 * 
 */
class ServerTimeHandler extends JsonHttpResponseHandler {
	
	
	ServerTimeHandler( Activity activity ) {
		super( activity );
	}
	
	@Override
	public void onFailure(Throwable arg0, String arg1) {
		super.onFailure(arg0, arg1);
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		ServerTimeUtil.syncing = false;
	}
	
	@Override
	public void onHttp() {
		super.onHttp();
	}
	
	@Override
	public void onSuccess(JSONObject json) {
		if ( json != null ) {
			long serverTime = 0;
			try {
				serverTime = json.getLong( "time" );
			} catch ( JSONException e ) {
				e.printStackTrace();
			}
			// Zero also covers a missing or unreadable time field, which leaves the sync state as
			// it was.
			if ( serverTime != 0 ) {
				ServerTimeUtil.setServerTime( serverTime );
			}
		}
	}
	
	
}
