/*
 * Fires from a Timer thread and, if the settings screen has not located yet, stops location and
 * reports failure. UI work is posted to the activity's handler, first the runnable that re-enables
 * the location entry and refreshes, then the one that shows the failure dialog, and the handler
 * runs them in that order.
 */
package com.weltetia.app.mall.more;

import com.weltetia.app.mall.location.CityConfig;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.ui.CustomDialog;
import com.weltetia.app.stmall.R;

import java.util.TimerTask;

/**
 * Timer task that gives up on location if located is still false when it fires.
 */
final class LocationTimeoutTask extends TimerTask {
	final ClearCacheClickListener controller;
	LocationTimeoutTask(ClearCacheClickListener controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		// If located is already true, the task does nothing.
		if(!controller.activity.located) {
			if(Log.D) {
				Log.d("SettingActivity"," -->> 3 minite location  fail  ");
			}
			CityConfig.getInstance().stopLocation();
			controller.activity.handler.post(new EnableAndReloadRunnable(this));
			//弹出失败提示
			CustomDialog locationFailAlertDialog = new GpsFailDialogClickListener(this);
			locationFailAlertDialog.setTitle(controller.activity.getString(R.string.prompt));
			locationFailAlertDialog.setMessage(controller.activity.getString(R.string.gps_location_fail));
			locationFailAlertDialog.setCanBack(true);
			locationFailAlertDialog.setPositiveButton(controller.activity.getString(R.string.ok));
	        locationFailAlertDialog.init(controller.activity);
            // The dialog is built here but is shown only if the posted runnable finds the activity
            // resumed.
            controller.activity.handler.post(new ShowDialogRunnable(this, locationFailAlertDialog));
		}
	}
}
