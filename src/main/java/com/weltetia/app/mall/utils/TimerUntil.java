/*
 * Computes the time in milliseconds from process start to the wall-clock time stored in endTime.
 */
package com.weltetia.app.mall.utils;

import android.os.Process;
import android.os.SystemClock;

/**
 * 应用使用时长：从进程启动到 endTime
 */
public class TimerUntil {

	public static long endTime;

	public static long getUserTime() {
		// Process start in wall time is now minus the elapsed time since start; endTime must be a
		// currentTimeMillis value, and the result is negative while it is still 0.
		long startTime = System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
		return endTime - startTime;
	}
}
