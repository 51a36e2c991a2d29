/*
 * Runnable that resets the main activity: it deletes the token, removes the root view, sets the
 * start-photo flag and adds the guide image if needed.
 */
package com.weltetia.app.mall;

/*package*/ class MainResetRunnable implements Runnable {

	final MainActivity activity;
	
	/*package*/ MainResetRunnable(MainActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		activity.deleteToken("");
		activity.removeRootView();
		activity.isStartPhotoState = true;
		//尚未显示过引导页时，添加引导图
		if (!activity.isGuided) {
			activity.addGuideImage();
		}
	}
}
