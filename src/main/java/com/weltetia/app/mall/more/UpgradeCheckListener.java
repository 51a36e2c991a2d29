/*
 * Handles the response of an update check. It reads the version, download address, upgrade code,
 * change notes and file size from the JSON and passes them to ApplicationUpgradeHelper.tryUpgrade
 * with the showDialog flag given at construction. Errors, progress and start callbacks do nothing.
 */
package com.weltetia.app.mall.more;

import com.weltetia.app.mall.utils.ApplicationUpgradeHelper;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

final class UpgradeCheckListener implements HttpGroup.OnAllListener {
	final MoreActivity activity;
	/**
	 * Passed unchanged to tryUpgrade.
	 */
	private final boolean showDialog;
	UpgradeCheckListener(MoreActivity activity, boolean showDialog) {
		this.activity = activity;
		this.showDialog = showDialog;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		JSONObjectProxy jsonObjectProxy = response.getJSONObject();
		// 对结果进行转换处理
		String changes = jsonObjectProxy.getStringOrNull("changes");
		String remoteVersion = jsonObjectProxy.getStringOrNull("version");

		String downloadUrl = jsonObjectProxy.getStringOrNull("url");
		String upgradeCode = jsonObjectProxy.getStringOrNull("upgrade");
		// 版本文件大小
		Integer fileSize = jsonObjectProxy.getIntOrNull("size");

		// A missing size becomes -1 so that an int can be passed on; the string fields stay null
		// when absent.
		if (fileSize == null) {
			fileSize = -1;
		}

		// These three debug lines run only when Log.D is set.
		if (Log.D) {
			Log.d("Temp", "checksofteWareUpdated() remoteVersion -->> "
					+ remoteVersion);
		}
		if (Log.D) {
			Log.d("Temp", "checksofteWareUpdated() downloadUrl -->> "
					+ downloadUrl);
		}
		if (Log.D) {
			Log.d("Temp", "checksofteWareUpdated() upgradeCode -->> "
					+ upgradeCode);
		}

		ApplicationUpgradeHelper.tryUpgrade(activity, remoteVersion,
				upgradeCode, downloadUrl, fileSize, changes, showDialog);
	}

	@Override
	public void onError(HttpGroup.HttpError error) {}

	@Override
	public void onProgress(int loaded, int total) {}

	@Override
	public void onStart() {}
	
}
