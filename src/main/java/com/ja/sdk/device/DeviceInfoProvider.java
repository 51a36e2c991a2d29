package com.ja.sdk.device;

import android.content.Context;
import android.os.Build;

import com.ja.logupload.EventLogSender;
import com.ja.sdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes the device and app in front of each event upload.
 */
public class DeviceInfoProvider {

	private static DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

	public static DeviceInfoProvider getInstance() {
		return INSTANCE;
	}

	public JSONObject buildRequestParams(Context context) {
		JSONObject params = new JSONObject();
		try {
			params.put("package", context.getPackageName());
			params.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			params.put("osVersion", Build.VERSION.RELEASE);
			params.put("model", Build.MODEL);
		} catch (Exception e) {
			Logger.error(e);
		}
		return params;
	}

	/**
	 * A failed batch keeps its rows: the sender deletes none until the next upload enables it.
	 */
	public void onUploadFailed() {
		EventLogSender.setEnabled(false);
	}
}
