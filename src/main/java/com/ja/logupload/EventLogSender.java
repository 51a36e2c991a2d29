/*
 * Uploads queued event logs in batches of five: sendEventLogBatches slices the input array, and
 * sendEventData wraps each slice in the device request parameters under "bodys" and posts it to
 * the event-log endpoint with an EventLogCallback. When the static enabled flag is set, each post
 * call is followed by deleting the first ids from EventLogStore.queryIds, one per item sent. The
 * single shared instance synchronizes both methods, so one caller's batches never interleave with
 * another's.
 */
package com.ja.logupload;

import android.content.Context;

import com.ja.sdk.db.EventLogStore;
import com.ja.sdk.device.DeviceInfoProvider;
import com.ja.sdk.http.HttpPoster;
import com.ja.sdk.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventLogSender {
	private static final String TAG = EventLogSender.class.getName();

	/**
	 * Decides whether sent rows are deleted from EventLogStore; it starts false, so nothing is
	 * deleted until setEnabled(true).
	 */
	private static boolean enabled;

	public static void setEnabled(Boolean enable) {
		// Auto-unboxing means a null argument throws NullPointerException here.
		enabled = enable;
	}

	public static Boolean isEnabled() {
		return enabled;
	}

	/** singleton property **/
	private static EventLogSender INSTANCE = new EventLogSender();

	private EventLogSender() {
	}

	public static EventLogSender getInstance() {
		return INSTANCE;
	}

	/*
	 * 发送一组数据
	 */
	private synchronized void sendEventData(Context paramContext, JSONArray ja) {
		Logger.debug( TAG, "sendData() --->" );

		JSONObject paramsObject = new JSONObject();
		paramsObject = DeviceInfoProvider.getInstance().buildRequestParams( paramContext );
		try {
			paramsObject.put( "bodys", ja );
		} catch( JSONException e1 ) {
			// If the put fails, the error is only printed and the parameters are still posted
			// without the batch.
			e1.printStackTrace();
		}
		try {
			// Any exception from the post is logged and swallowed, so the caller goes on to
			// deletion and the next batch.
			HttpPoster.post( paramContext,
					"https://analytics.example/maengine/jmalog/receiveMobileAppLog.action", paramsObject,
					new EventLogCallback( this ) );
		} catch( Exception e ) {
			Logger.error( e );
		}
	}

	public synchronized void sendEventLogBatches(Context paramContext, JSONArray ja) {
		Logger.debug( TAG, " sendFiveEventLog() --->" );
		if( ja == null ) {
			Logger.debug( TAG, " if( ja == null ){" );
		} else {
			int jaLength = ja.length();
			Logger.debug( TAG, " ja.length() ==: " + ja.length() );
			int five = 5;
			// Example: 12 items give fiveNum 2 and fiveYu 2, so items 0-4 and 5-9 go as full
			// batches and 10-11 as the remainder.
			int fiveNum = jaLength / five; // 整除商
			int fiveYu = jaLength % five; // 余数
			int index1 = 0;
			int index2 = 0;

			if( jaLength >= five ) {
			  // 发送数据
				for( int i = 0; i < fiveNum; i++ ) {
					// 封装JSONArray对象
					JSONArray ja02 = new JSONArray();
					for( int j = 0; j < five; j++ ) {
						try {
							ja02.put( j, ja.getJSONObject( index1 ) );
							if( j < five )
								index1++;
						} catch( JSONException e ) {
							Logger.error( TAG, e );
						}
					}
					Logger.debug( TAG, "index1: = " + index1 );
					sendEventData( paramContext, ja02 );

					// 更新删除数据库
					if( isEnabled() ) {
						JSONArray jsonArray = new JSONArray();
						// Ids of deleted rows leave queryIds, so this batch's rows are its first
						// five; their order must match ja for the right rows to be deleted.
						jsonArray = EventLogStore.queryIds();
						if( jsonArray.length() == 0 ) {
							// No ids left ends the full-batch loop; the remainder below is still
							// sent.
							break;
						}
						int iDel = -1;
						for( int k = 0; k < five; k++ ) {
							try {
								iDel = jsonArray.getInt( k );
								if( k < five )
									index2++;

							} catch( JSONException e ) {
								Logger.error( TAG, e );
							}
							// iDel stays -1 when getInt fails, so that slot deletes nothing.
							if( iDel != -1 ) {
								Logger.debug( TAG, "更新: index2= " + index2 + ", iDel=:" + iDel );
								EventLogStore.deleteRecord( paramContext, Integer.valueOf( iDel ) );
								EventLogStore.deleteRow( paramContext, iDel );
								iDel = -1;
							}
						}

					}

				}

				try {
					// A 100 ms pause sits between the full batches and the remainder; an interrupt
					// is only logged.
					Thread.sleep( 100 );
				} catch( InterruptedException e ) {
					Logger.error( TAG, e );
				}
				// 发送剩余数据
				JSONArray ja02 = new JSONArray();
				int j = 0;
				// index1 marks the first item not yet sent in a full batch, so after a break the
				// remainder is taken from there rather than from the array's tail.
				for( int k = index1; k < index1 + fiveYu; k++ ) {
					try {
						ja02.put( j, ja.getJSONObject( k ) );
						Logger.debug( TAG, "剩余数据：ja.getJSONObject(" + k + "): = " + ja.getJSONObject( k ) );
					} catch( JSONException e ) {
						Logger.error( TAG, e );
					}
					j++;
				}

				Logger.debug( TAG, " ja02.length() ==: " + ja02.length() );
				// An exact multiple of five, such as 10 items, leaves fiveYu 0 and ends here
				// without a post.
				if( ja02.length() == 0 ) {
					return;
				}
				sendEventData( paramContext, ja02 );
				// 更新删除数据库
				if( isEnabled() ) {
					JSONArray jsonArray = new JSONArray();
					jsonArray = EventLogStore.queryIds();

					Logger.debug( TAG, " jsonArray.length() ==: " + jsonArray.length() );
					if( jsonArray.length() == 0 ) {
						return;
					}
					int iDel = -1;
					// Only fiveYu ids are removed, matching the size of the remainder batch.
					for( int k = 0; k < fiveYu; k++ ) {
						try {
							iDel = jsonArray.getInt( k );
						} catch( JSONException e ) {
							Logger.error( TAG, e );
						}
						if( iDel != -1 ) {
							EventLogStore.deleteRecord( paramContext, Integer.valueOf( iDel ) );
							EventLogStore.deleteRow( paramContext, iDel );
							iDel = -1;
						}
					}

				}

			} else {
				// With fewer than five items fiveYu equals the length, so the whole array is one
				// batch; an empty array returns below without posting.
				JSONArray ja02 = new JSONArray();
				for( int i = 0; i < fiveYu; i++ ) {
					try {
						ja02.put( i, ja.getJSONObject( i ) );
					} catch( JSONException e ) {
						Logger.error( TAG, e );
					}
				}

				Logger.debug( TAG, " ja02.length() ==: " + ja02.length() );
				if( ja02.length() == 0 ) {
					return;
				}

				sendEventData( paramContext, ja02 );

				// 更新删除数据库
				if( isEnabled() ) {
					JSONArray jsonArray = new JSONArray();
					jsonArray = EventLogStore.queryIds();
					if( jsonArray.length() == 0 ) {
						return;
					}
					int iDel = -1;
					for( int i = 0; i < fiveYu; i++ ) {
						try {
							iDel = jsonArray.getInt( i );
						} catch( JSONException e ) {
							Logger.error( TAG, e );
						}
						if( iDel != -1 ) {
							EventLogStore.deleteRecord( paramContext, Integer.valueOf( iDel ) );
							EventLogStore.deleteRow( paramContext, iDel );
							iDel = -1;
						}
					}
				}

			}
			Logger.debug( TAG, " sendFiveEventLog() <---" );
		}
	}

}
