/*
 * Keeps team-buy reminders as a JSON object in the "alarm" preferences, under "shared_str",
 * mapping SKU id strings to start times in milliseconds. Each start time gets an RTC_WAKEUP alarm
 * fired the chosen number of minutes early. setAlarm updates the map and then schedules or
 * cancels. clearExpiredAlarms prunes entries whose alarm moment has passed. Scheduling and
 * cancelling match because both build the PendingIntent through createAlarmIntent.
 */
package com.weltetia.app.stuan.setting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmHelper
{
  /**
   * Minutes of advance notice for the stored preference index.
   */
  private static int alarmMinutes(SharedPreferences preferences)
  {
    int preferenceTime = preferences.getInt("alarm_time", 0);
    // preference index -> minutes of advance notice
    int alarmTime = 0;
	// Index 1 gives 1 minute; any index other than 0, 1 or 2 gives 0, meaning no advance notice.
	switch (preferenceTime) {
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
	return alarmTime;
  }

  public static void clearExpiredAlarms(Context context)
  {
    SharedPreferences preferences = context.getSharedPreferences("alarm", Context.MODE_PRIVATE);
    int alarmTime = alarmMinutes(preferences);
	List<String> expiredAlarms = new ArrayList<String>();
	long currentTime = System.currentTimeMillis();
	// An entry expires when start minus advance is at or before now; with 5 minutes, a start 4
	// minutes away is removed.
	currentTime += alarmTime * 60 * 1000;
	
	String jsonString = preferences.getString("shared_str", "{}");
	try
	{
		JSONObject json = new JSONObject(jsonString);
		Iterator<String> iterator = json.keys();
		while (iterator.hasNext())
		{
			String key = iterator.next();
			if (json.getLong(key) <= currentTime) {
				expiredAlarms.add(key);
			}
		}
		
		// Keys are collected first and removed afterwards, so the key iterator is not disturbed
		// while it walks the object.
		for (int i = 0; i < expiredAlarms.size(); i++)
		{
			json.remove(expiredAlarms.get(i));
		}
		
		preferences.edit().putString("shared_str", json.toString()).commit();
	}
	catch (JSONException e)
	{
		e.printStackTrace();
	}
  }
  
  public static void cancelRepeatingAlarm(Context paramContext, long paramLong)
  {
	  Log.v("STAlarmManager", "cancleRepeatingDaily");
	  ((AlarmManager)paramContext.getSystemService("alarm")).cancel(createAlarmIntent(paramContext, paramLong));
  }
  
  public static void setAlarm(Context context, String skuId, long serverTime, boolean isOn)
  {
	  SharedPreferences preferences = context.getSharedPreferences("alarm", Context.MODE_PRIVATE);
	  String jsonString = preferences.getString("shared_str", "{}");
	  try
	  {
		  JSONObject json = new JSONObject(jsonString);
		  // Stores the entry when isOn is set, and removes it otherwise.
		  if (!isOn) json.remove(skuId);
		  else json.put(skuId, serverTime);
		  preferences.edit().putString("shared_str", json.toString()).commit();
		  int alarmTime = alarmMinutes(preferences);
		  
		  if (!isOn)
		  {
			  // Other SKUs with the same start time share this alarm's request code, so the alarm
			  // is cancelled only when no remaining entry has that time.
			  boolean alarmExists = false;
			  Iterator<String> iterator = json.keys();
			  while (iterator.hasNext())
			  {
				  if (json.getLong(iterator.next()) == serverTime)
				  {
					  alarmExists = true;
					  break;
				  }
			  }
			  
			  // The alarm was scheduled at the time less the advance notice, so it is cancelled there.
			  if (!alarmExists) cancelRepeatingAlarm(context, serverTime - alarmTime * 60 * 1000);
		  }
		  else
		  {
			  Iterator<String> iterator = json.keys();
			  boolean alarmExists = false;
			  if (iterator.hasNext()) alarmExists = true;
			  if (alarmExists)
			  {
				  // A start T with a 10-minute advance gives an alarm at T minus 600000 ms.
				  serverTime -= alarmTime * 60 * 1000;
				  scheduleAlarm(context, serverTime);
			  }
		  }
		  
	  }
	  catch (JSONException e)
	  {
		  e.printStackTrace();
	  }
  }
  
  public static void scheduleAlarm(Context paramContext, long paramLong)
  {
    PendingIntent mAlarmSender = createAlarmIntent(paramContext, paramLong);
    AlarmManager mAlarmManager = (AlarmManager)paramContext.getSystemService("alarm");
    // An alarm set with a PendingIntent equal to an existing one replaces that alarm rather than
    // adding a second one.
    mAlarmManager.set(AlarmManager.RTC_WAKEUP, paramLong, mAlarmSender);
  }
  
  private static PendingIntent createAlarmIntent(Context paramContext, long paramLong)
  {
	  Intent localIntent = new Intent("com.jd.stuan.msg");
	  localIntent.setClassName(paramContext, STAlarmReceiver.class.getName());
	  // The request code is the alarm time in seconds, so cancelling the same time finds the same
	  // PendingIntent.
	  return PendingIntent.getBroadcast(paramContext, (int)(paramLong / 1000), localIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
}
