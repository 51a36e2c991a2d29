/*
 * Estimates the server's current time by pairing one server timestamp with
 * SystemClock.elapsedRealtime taken when it is recorded, and formats millisecond spans as
 * countdown text. syncServerTime sends a request whose ServerTimeHandler calls setServerTime on
 * success and clears syncing when it finishes. Once synced, getServerTime extrapolates from that
 * pair; until then it retries the sync and falls back to the device clock.
 */
package com.weltetia.app.stuan.util;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stuan.api.ApiService;

/**
 * 服务器时间工具<br/>
 * 
 */
public class ServerTimeUtil {
	
	private static long elapsedAtSync = 0L;
	private static long serverTimeAtSync = System.currentTimeMillis();
	private static boolean synced = false;
	/**
	 * Package-visible so ServerTimeHandler can reset it; while it is true, syncServerTime sends
	 * nothing.
	 */
	static boolean syncing = false;
	
	
	/**
	 * 获得当前服务器时间毫秒值
	 * 
	 * @return
	 * <ul>
	 * <li>若同步过服务器时间，则返回当前服务器时间</li>
	 * <li>若没有同步过，则先自动尝试同步一次，并返回当前系统时间</li>
	 * </ul>
	 */
	public static long getServerTime() {
		long currentTimeMillis;
		if ( synced ) {
			// elapsedRealtime is monotonic and unaffected by device clock changes. Example: synced
			// at server time 1,000,000 ms when elapsed was 5,000 ms; with elapsed now 8,000 ms,
			// this returns 1,003,000.
			currentTimeMillis = serverTimeAtSync + ( SystemClock.elapsedRealtime() - elapsedAtSync );
		} else {
			// 尚未获取到服务器时间，这里再次尝试获取
			if ( MyApplication.getInstance().getMainActivity() != null ) {
				Log.d( "SDateUtils", "getTimeTicks retry get time!" );
				syncServerTime( MyApplication.getInstance().getMainActivity() );
			}
			// The request is asynchronous, so even a retry returns the device time on this call.
			currentTimeMillis = System.currentTimeMillis();
		}
		return currentTimeMillis;
	}
	
	/**
	 * 从服务器获取当前时间
	 * 
	 * @param activity
	 */
	public static void syncServerTime( Activity activity ) {
		// 若未在同步中，则从服务器查询一次时间
		if ( syncing == false ) {
			syncing = true;
			ApiService.getInstance( MyApplication.getInstance() ).getCurrentTime( true, true,
					null, new ServerTimeHandler( activity ) );
		}
	}
	
	/**
	 * 格式化时间差为xx-xx-xx-xx
	 * 
	 * @param countdown 时间差的毫秒值
	 * @return String[] { "日", "时", "分", "秒" }
	 */
	public static String[] formatCountdown( long countdown ) {
		String[] result;
		if ( countdown <= 0 ) {
			result = new String[]{"00", "00", "00", "00"};
		} else {
			// Example: 90,061,000 ms splits into 1 day, 1 hour, 1 minute and 1 second, giving
			// {"01","01","01","01"}; 100 days or more prints with three digits.
			long days = ( ( countdown ) / ( 1000 * 24 * 60 * 60 ) );
			long hours = ( ( countdown % ( 1000 * 24 * 60 * 60 ) ) / ( 1000 * 60 * 60 ) );
			long minutes = ( ( ( countdown % ( 1000 * 24 * 60 * 60 ) ) % ( 1000 * 60 * 60 ) ) / 60000 );
			long seconds = ( ( ( ( countdown % ( 1000 * 24 * 60 * 60 ) ) % ( 1000 * 60 * 60 ) )
					% 60000 ) / 1000 );
			result = new String[]{days < 10 ? "0" + days : days + "", hours < 10 ? "0" + hours
					: hours + "", minutes < 10 ? "0" + minutes : minutes + "", seconds < 10 ? "0"
					+ seconds : seconds + ""};
		}
		return result;
	}
	
	/**
	 * 格式化时间差为带单位的HTML文本
	 * 
	 * @param delta 时间差的毫秒值
	 */
	public static Spanned formatCountdownHtml( long delta ) {
		Spanned sp;
		if ( delta <= 0 ) {
			sp = Html.fromHtml( "0" + "<font color=\"#231815\"><small>小时</small></font>" + "00"
					+ "<font color=\"#231815\"><small>分</small></font>" + "00"
					+ "<font color=\"#231815\"><small>秒</small></font>" );
		} else {
			long days = ( ( delta ) / ( 1000 * 24 * 60 * 60 ) );
			long hours = ( ( delta % ( 1000 * 24 * 60 * 60 ) ) / ( 1000 * 60 * 60 ) );
			long minutes = ( ( ( delta % ( 1000 * 24 * 60 * 60 ) ) % ( 1000 * 60 * 60 ) ) / 60000 );
			long seconds = ( ( ( ( delta % ( 1000 * 24 * 60 * 60 ) ) % ( 1000 * 60 * 60 ) ) % 60000 ) / 1000 );
			// Days appear only when positive, and hours are unpadded while minutes and seconds are
			// padded: 3,723,000 ms renders as 1 hour, 02 minutes, 03 seconds with small colored
			// unit labels.
			String text = ( days > 0 ) ? days + "<font color=\"#231815\"><small>天</small></font>" : "";
			text += hours + "<font color=\"#231815\"><small>小时</small></font>"
					+ ( ( minutes < 10 ) ? "0" + minutes : minutes )
					+ "<font color=\"#231815\"><small>分</small></font>"
					+ ( ( seconds < 10 ) ? "0" + seconds : seconds )
					+ "<font color=\"#231815\"><small>秒</small></font>";
			sp = Html.fromHtml( text );
		}
		return sp;
	}
	
	/**
	 * 设置当前服务器时间毫秒值
	 * 
	 * @param serverTime 当前服务器时间毫秒值
	 */
	public static void setServerTime( long serverTime ) {
		// Taken together with the server value, this elapsed mark anchors every later
		// getServerTime extrapolation.
		elapsedAtSync = SystemClock.elapsedRealtime();
		serverTimeAtSync = serverTime;
		synced = true;
	}
	
}
