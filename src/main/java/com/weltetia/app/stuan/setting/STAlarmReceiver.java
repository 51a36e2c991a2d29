package com.weltetia.app.stuan.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weltetia.app.mall.utils.Log;

/**
 * Receives the deal alarm set by AlarmHelper, drops the reminders that are now due and shows the
 * reminder screen.
 */
public class STAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.v("STAlarmManager", "onReceive " + intent.getAction());
		AlarmHelper.clearExpiredAlarms(context);
		Intent show = new Intent(context, AlarmReceiver.class);
		show.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(show);
	}
}
