/*
 * Uploads queued exception logs in batches of five: sendFiveExceptionData slices the input array
 * and hands each slice to sendExceptionData, which posts the array itself to the exception-log
 * endpoint with an ExceptionLogCallback. When the static enabled flag is set, each post call is
 * followed by deleting the first ids returned by ExceptionLogStore.queryIds, one per item sent.
 * The single shared instance synchronizes both public methods, so concurrent callers run one after
 * another.
 */
package com.ja.logupload;

import android.content.Context;

import com.ja.sdk.db.ExceptionLogStore;
import com.ja.sdk.http.HttpPoster;
import com.ja.sdk.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;

public class ExceptionLogSender
{
	/**
	 * Package-private so ExceptionLogCallback can log under the same tag.
	 */
	static final String TAG = ExceptionLogSender.class.getName();

	/**
	 * Gates deletion of sent rows from ExceptionLogStore; false until setEnabled(true).
	 */
	private static boolean enabled;

	public static void setEnabled(Boolean paramBoolean)
	{
		// A null argument throws NullPointerException on booleanValue.
		enabled = paramBoolean.booleanValue();
	}

	public static Boolean isEnabled()
	{
		return Boolean.valueOf(enabled);
	}

	/** singleton property **/
	private static ExceptionLogSender INSTANCE = new ExceptionLogSender();

	private ExceptionLogSender()
	{
	}

	public static ExceptionLogSender getInstance()
	{
		return INSTANCE;
	}

	/*
	 * 发送一组数据
	 */
	public synchronized void sendExceptionData( Context paramContext, JSONArray ja )
	{
		Logger.debug( TAG, " sendData() =>" );
		// A null array is ignored without posting.
		if( ja != null )
		{
			try
			{
				// Unlike event logs, the batch array is the whole request body, with no device
				// parameters added; any exception is logged and swallowed.
				HttpPoster.post( paramContext,
						"https://analytics.example/maengine/jmalog/receiveExceptionLog.action", ja,
						new ExceptionLogCallback( this ) );
			}
			catch( Exception e )
			{
				Logger.error( e );
			}
		}
	}

	/*
	 * 发送5条数据
	 */
	public synchronized void sendFiveExceptionData( Context paramContext, JSONArray ja )
	{
		Logger.debug( TAG, " sendFiveExceptionDataToServer() =>" );

		if( ja == null )
		{
			Logger.debug( TAG, " if( ja == null ){" );
		}
		else
		{
			int jaLength = ja.length();
			int five = 5;
			// Example: 7 items give fiveNum 1 and fiveYu 2: items 0-4 form one batch, items 5-6
			// the remainder.
			int fiveNum = jaLength / five; // 整除商
			int fiveYu = jaLength % five; // 余数
			int index1 = 0;
			int index2 = 0;

			if( jaLength >= five )
			{
			  // 发送数据
				for( int i = 0; i < fiveNum; i++ )
				{
					// 封装JSONArray对象
					JSONArray ja02 = new JSONArray();
					for( int j = 0; j < five; j++ )
					{
						try
						{
							ja02.put( j, ja.getJSONObject( index1 ) );
							if( j < five )
								index1++;
						}
						catch( JSONException e )
						{
							Logger.error( TAG, e );
						}
					}
					sendExceptionData( paramContext, ja02 );

					// 更新删除数据库
					if( isEnabled() )
					{
						JSONArray jsonArray = new JSONArray();
						// Ids of deleted rows leave queryIds, so this batch's rows are its first
						// five; queryIds must list rows in the same order as ja for the sent rows
						// to be the ones deleted.
						jsonArray = ExceptionLogStore.queryIds();
						if( jsonArray.length() == 0 )
						{
							// An empty id list stops the full batches early; the remainder is
							// still sent starting from index1.
							break;
						}
						int iDel = -1;
						for( int k = 0; k < five; k++ )
						{
							try
							{
								iDel = jsonArray.getInt( k );
								if( k < five )
									index2++;
							}
							catch( JSONException e )
							{
								Logger.error( TAG, e );
							}
							// -1 marks a failed getInt, so that slot deletes nothing.
							if( iDel != -1 )
							{
								ExceptionLogStore.deleteRecord( paramContext, Integer.valueOf( iDel ) );
								ExceptionLogStore.deleteRow( paramContext, iDel );
								iDel = -1;
							}
						}
					}
				}
				// 发送剩余数据
				try
				{
					// Waits 100 ms before the remainder; an interrupt is only logged.
					Thread.sleep( 100 );
				}
				catch( InterruptedException e )
				{
					Logger.error( TAG, e );
				}
				Logger.debug( TAG, "剩余数据：index1: = " + index1 );
				Logger.debug( TAG, "剩余数据：index2: = " + index2 );
				JSONArray ja02 = new JSONArray();
				int j = 0;
				for( int k = index1; k < index1 + fiveYu; k++ )
				{
					try
					{
						ja02.put( j, ja.getJSONObject( k ) );
					}
					catch( JSONException e )
					{
						Logger.error( TAG, e );

					}
					j++;
				}

				// fiveYu 0, as with 5 or 10 items, leaves nothing more to send.
				if( ja02.length() == 0 )
				{
					return;
				}
				sendExceptionData( paramContext, ja02 );

				// 更新删除数据库
				if( isEnabled() )
				{
					JSONArray jsonArray = new JSONArray();
					jsonArray = ExceptionLogStore.queryIds();

					if( jsonArray.length() == 0 )
					{
						return;
					}
					int iDel = -1;
					// Deletes as many ids as the remainder held.
					for( int k = 0; k < fiveYu; k++ )
					{
						try
						{
							iDel = jsonArray.getInt( k );
						}
						catch( JSONException e )
						{
							Logger.error( TAG, e );
						}
						if( iDel != -1 )
						{
							ExceptionLogStore.deleteRecord( paramContext, Integer.valueOf( iDel ) );
							ExceptionLogStore.deleteRow( paramContext, iDel );
							iDel = -1;
						}
					}
				}
			}
			else
			{
				JSONArray ja02 = new JSONArray();
				// Fewer than five items: fiveYu is the full length, so all go in one batch, and an
				// empty array returns below without a post.
				for( int i = 0; i < fiveYu; i++ )
				{
					try
					{
						ja02.put( i, ja.getJSONObject( i ) );
					}
					catch( JSONException e )
					{
						Logger.error( TAG, e );
					}
				}
				if( ja02.length() == 0 )
				{
					return;
				}
				sendExceptionData( paramContext, ja02 );

				// 更新删除数据库
				if( isEnabled() )
				{
					JSONArray jsonArray = new JSONArray();
					jsonArray = ExceptionLogStore.queryIds();
					if( jsonArray.length() == 0 )
					{
						return;
					}
					int iDel = -1;
					for( int i = 0; i < fiveYu; i++ )
					{
						try
						{

							iDel = jsonArray.getInt( i );
						}
						catch( JSONException e )
						{
							Logger.error( TAG, e );
						}
						if( iDel != -1 )
						{
							ExceptionLogStore.deleteRecord( paramContext, Integer.valueOf( iDel ) );
							ExceptionLogStore.deleteRow( paramContext, iDel );
							iDel = -1;
						}
					}
				}

			}
		}
	}

}
