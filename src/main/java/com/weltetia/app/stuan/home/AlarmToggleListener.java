/*
 * Click handler for the reminder checkbox on the soon-detail screen. It reads the start time of
 * the item at activity.currentIndex. If the box is now checked, it shows a prompt with the
 * advance-notice minutes and registers a reminder. Otherwise it shows a fixed prompt and removes
 * the reminder. Both paths call AlarmHelper.setAlarm, keyed by activity.timeOffset as a string.
 */
package com.weltetia.app.stuan.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.model.TeamInfo;
import com.weltetia.app.stuan.setting.AlarmHelper;

class AlarmToggleListener implements View.OnClickListener
{
	final STSoonDetailActivity activity;

	AlarmToggleListener(STSoonDetailActivity stsoondetailactivity)
	{
		super();
		activity = stsoondetailactivity;
	}

	@Override
	public void onClick(View view)
	{
		long serverTime = ((TeamInfo) activity.goodsList.get(activity.currentIndex)).getStartTime();
		if (activity.tipCheckBox.isChecked())
		{
			SharedPreferences preferences = activity.getSharedPreferences("alarm", Context.MODE_PRIVATE);
			int preferenceTime = preferences.getInt("alarm_time", 0);
			int alarmTime = 0;
			// This uses the same index-to-minutes mapping as AlarmHelper.alarmMinutes, so change
			// both together; index 2 gives 10, and an unknown index gives 0.
			switch (preferenceTime)
			{
				case 0:
					alarmTime = 5;
					break;
				case 1:
					alarmTime = 1;
					break;
				case 2:
					alarmTime = 10;
					break;
				default:
					break;
			}
			activity.showToast(activity.getResources().getString(R.string.alarm_on_prompt, alarmTime));
			AlarmHelper.setAlarm(activity.getApplicationContext(), String.valueOf(activity.timeOffset), serverTime, true);
		} else
		{
			activity.showToast("您已关闭团购提醒");
			AlarmHelper.setAlarm(activity.getApplicationContext(), String.valueOf(activity.timeOffset), serverTime, false);
		}
	}
}
