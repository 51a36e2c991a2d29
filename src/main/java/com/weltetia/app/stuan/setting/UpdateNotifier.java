/*
 * Posts or cancels a single app notification that shows a count and opens SplashActivity when
 * tapped. One shared instance is built from the Context given on the first getInstance call. The
 * fixed notification id 10000000 means each new post replaces the previous one. A negative number
 * removes the notification.
 */
package com.weltetia.app.stuan.setting;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.citylist.SplashActivity;

public class UpdateNotifier{

	private Context mContext = null;
	private NotificationManager mNotificationManager = null;

	private static UpdateNotifier mInstance = null;

	private UpdateNotifier(Context context) {
		this.mContext = context;
		mNotificationManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Later contexts are ignored; the instance keeps the first one it was given.
	 */
	public static UpdateNotifier getInstance(Context context){
		synchronized (UpdateNotifier.class) {
			if (mInstance == null) {
				mInstance = new UpdateNotifier(context);
			}
		}
		return mInstance ;
	}
	@SuppressWarnings("deprecation")
	public synchronized void sendUpdateNotification(int number){
		Log.v("STNotifier", "sendUpdateNumNotification");
		
		try{

			// Zero is not negative, so it still posts a notification, with count 0.
			if (number <0){
				mNotificationManager.cancel(10000000);
			}
			else
			{
				String title = mContext.getString(R.string.jdst_alarm_notification_title);
	            String content = mContext.getString(R.string.jdst_alarm_notification_content);
	            int icon = R.drawable.jd_stuan_notify_icon;
	            Notification notification = new Notification(icon, content, System.currentTimeMillis());
	            notification.number = number;
	            notification.flags = Notification.FLAG_AUTO_CANCEL;
	            notification.defaults = Notification.DEFAULT_ALL;
				Intent intent = new Intent();
				// The explicit class in this app's package makes the tap launch SplashActivity.
				intent.setClassName(mContext.getPackageName(), SplashActivity.class.getName());		            
		        PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
		                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		        notification.contentIntent = pendingIntent;
		        notification.setLatestEventInfo(mContext, title, content, pendingIntent);
				
				mNotificationManager.notify(10000000, notification);
			}
		}
		catch (Throwable e)
		{
			// Any error, including from the deprecated notification calls, is printed and
			// swallowed, so callers never see it.
			e.printStackTrace();
		}
	}

}
