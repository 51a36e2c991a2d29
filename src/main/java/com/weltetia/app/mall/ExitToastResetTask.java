/*
 * Timer task that sets MyApplication.canExitInToastTime back to false when it fires.
 */
package com.weltetia.app.mall;

import java.util.TimerTask;

	/**
	 * 重置
	 */
	class ExitToastResetTask extends TimerTask{
		@Override
		public void run() {
			MyApplication.canExitInToastTime = false;
		}
	}
