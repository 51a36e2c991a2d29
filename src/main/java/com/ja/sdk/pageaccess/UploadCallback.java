/*
 * HttpCallback given to each upload by PageAccessDataHandle.sendData: onStart logs the target URL,
 * and onError logs it and calls UploadManager's handleUploadError. onSuccess does nothing; the
 * caller reads success from the dataSent flag.
 */
package com.ja.sdk.pageaccess;

import org.json.JSONArray;

import com.ja.sdk.http.HttpCallback;
import com.ja.sdk.upload.UploadManager;
import com.ja.sdk.util.Logger;

class UploadCallback implements HttpCallback {
	final PageAccessDataHandle handle;

	UploadCallback(PageAccessDataHandle handle) {
		this.handle = handle;
	}

	@Override
	public void onError(String url, JSONArray data) throws Exception {

		Logger.log("PageAccessDataHandle", "PageAccessDataHandle onError url : " + url);
		UploadManager.getInstance().handleUploadError();
	}

	@Override
	public void onSuccess(JSONArray data) throws Exception {

	}

	@Override
	public void onStart(String url, JSONArray data) throws Exception {
		Logger.log("PageAccessDataHandle", "PageAccessDataHandle onStart result : "
				+ url);
	}
}
