/*
 * Countdown driven by a main-thread Handler: start fixes an end time on the elapsed-realtime clock
 * and posts the tick runnable, which reports the remaining time through onTick and reschedules
 * itself until the end time passes, then calls onFinish once. reset swaps duration, interval and
 * phase code and restarts; cancel sets a flag and removes the pending tick.
 */
package com.weltetia.app.mall.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 在界面线程上倒计时，每个间隔回调 onTick，结束时回调 onFinish；what 标明当前阶段，可用 reset 换阶段重新计时
 */
public abstract class MyCountdownTimer {

	private long millisInFuture;
	private long interval;
	private int what;
	private long stopTime;
	private boolean cancelled;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (cancelled) {
				return;
			}
			// Remaining time is recomputed from stopTime on each run, so late message delivery
			// does not add up as drift.
			long left = stopTime - SystemClock.elapsedRealtime();
			if (left <= 0) {
				onFinish(what);
			} else {
				onTick(left, what);
				// With interval 1000 and 300 ms left, the next run comes after 300 ms and lands on
				// the end, calling onFinish instead of overshooting.
				handler.postDelayed(this, Math.min(interval, left));
			}
		}
	};

	public MyCountdownTimer(long millisInFuture, long interval, int what) {
		this.millisInFuture = millisInFuture;
		this.interval = interval;
		this.what = what;
	}

	public abstract void onTick(long millisUntilFinished, int what);

	public abstract void onFinish(int what);

	public MyCountdownTimer start() {
		cancelled = false;
		stopTime = SystemClock.elapsedRealtime() + millisInFuture;
		// Clears any pending tick so a restart never leaves two tick chains running.
		handler.removeCallbacks(tick);
		handler.post(tick);
		return this;
	}

	public void reset(long millisInFuture, long interval, int what) {
		this.millisInFuture = millisInFuture;
		this.interval = interval;
		this.what = what;
		start();
	}

	public void cancel() {
		cancelled = true;
		handler.removeCallbacks(tick);
	}

	/**
	 * 毫秒换算为 {时, 分, 秒}
	 */
	public static long[] toHMS(long millis) {
		long s = millis / 1000;
		// For 3723500 ms: s = 3723, giving {1, 2, 3}; the leftover 500 ms is dropped.
		return new long[] { s / 3600, s % 3600 / 60, s % 60 };
	}
}
