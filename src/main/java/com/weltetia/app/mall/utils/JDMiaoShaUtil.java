/*
 * Runs a one-second countdown through MyCountdownTimer and passes each tick to the listener as raw
 * millis and as hours, minutes and seconds. The status is 1 while counting down to the start and 2
 * while counting down to the end.
 */
package com.weltetia.app.mall.utils;

/**
 * 秒杀倒计时：距开始时间大于0时先倒数到开始（阶段1），再倒数到结束（阶段2）
 */
public class JDMiaoShaUtil {

	public interface CountDownListener {
		void changed(MyCountdownTimer timer, long time, long[] hms, int status);

		/**
		 * @param time 阶段1结束时为距结束的时间
		 */
		boolean finish(MyCountdownTimer timer, long time, int status);
	}

	/**
	 * Each setCountdown replaces this, so countdownCancel stops only the latest timer.
	 */
	private MyCountdownTimer timer;

	public void setCountdown(final long startTime, final long endTime, final CountDownListener listener) {
		// A startTime of 0 or less skips phase 1 and counts endTime in phase 2.
		timer = new MyCountdownTimer(startTime > 0 ? startTime : endTime, 1000, startTime > 0 ? 1 : 2) {
			@Override
			public void onTick(long millisUntilFinished, int what) {
				listener.changed(this, millisUntilFinished, toHMS(millisUntilFinished), what);
			}

			@Override
			public void onFinish(int what) {
				// With startTime 60000 and endTime 360000, phase 1 finishes with 300000. Phase 2
				// finishes with 0.
				listener.finish(this, what == 1 ? endTime - startTime : 0, what);
			}
		}.start();
	}

	public void countdownCancel() {
		if (timer != null) {
			timer.cancel();
		}
	}

	public long[] toHMS(long millis) {
		return MyCountdownTimer.toHMS(millis);
	}

	/**
	 * 如 {1, 2, 3} 为 "01:02:03"
	 */
	public String hmsToString(long[] hms) {
		return String.format("%02d:%02d:%02d", hms[0], hms[1], hms[2]);
	}
}
