/*
 * Timer task that reads the main activity's current start image state and passes it to
 * freshNewStartImageByHttp, logging the state in debug builds. It runs on the Timer's own thread,
 * not the UI thread.
 */
package com.weltetia.app.mall;

import com.weltetia.app.mall.utils.Log;

import java.util.TimerTask;

/**
 * 定时按当前启动图状态刷新启动图
 *
 */
/*package*/ class StartImageTimerTask  extends TimerTask{
	
	final MainActivity activity;
	
	/*package*/ StartImageTimerTask(MainActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		int currentState = activity.getStartImageState();
		if (Log.D) {
			System.out.println("当前启动图state"+currentState);
		}
		activity.freshNewStartImageByHttp(currentState);
	}
}
